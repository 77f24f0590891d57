/*
 * Turns JSON text into Java objects with Gson. fromJson uses one shared default instance, and
 * parseList uses a fresh instance for each call, binding each array element on its own. createGson
 * builds a Gson whose custom adapters cover String, the int/short/long/double/float primitives and
 * their boxes, reflective objects and collections. To let the reflective and collection factories
 * use the builder's own instance-creator map, it reads the builder's private instanceCreators
 * field by reflection.
 */
package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.st.publiclib.utils.gson.CollectionTypeAdapterFactory;
import com.st.publiclib.utils.gson.GsonTools;
import com.st.publiclib.utils.gson.ReflectiveTypeAdapterFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    /**
     * Public and non-final, so any code can swap it and change what fromJson returns; parseList
     * never reads it.
     */
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> t) {
        return gson.fromJson(json, t);
    }


    /**
     * 将json数组字符串解析成任意对象的列表
     * 比如将json字符串解析成javabean对象，那么params传入这个javabean的类型
     *
     * @param result json格式的字符串
     * @param clz    typeof(bean)
     */
    public static <T> List<T> parseList(String result, Class<T> clz) {
        List<T> mList = new ArrayList<T>();
        Gson gson = null;
        try {
            gson = new Gson();
            // The whole string must parse and its top level must be an array; malformed text or a
            // JSON object throws here, and the caught exception leaves the list empty.
            JsonArray array = new JsonParser().parse(result).getAsJsonArray();
            for (final JsonElement elem : array) {
                // Elements are bound one at a time, so if element 3 of 5 fails, elements 0 to 2
                // stay in the returned list and the rest are dropped.
                mList.add(gson.fromJson(elem, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * 创建Gson
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        try {
            Class<?> clazz = GsonBuilder.class;
            // field.get returns the builder's own map, not a copy, and the factories below are
            // built on it. An exception at any step skips the remaining registrations, but
            // builder.create() still runs with whatever was registered before the failure.
            Field field = clazz.getDeclaredField("instanceCreators");
            field.setAccessible(true);
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);

            // Factories registered on a GsonBuilder are consulted before Gson's built-in adapters
            // for these types, so both primitive and boxed forms go through GsonTools.
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringAdapter()));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.numberAdapter(0)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.numberAdapter(1)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.numberAdapter(2)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.numberAdapter(3)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.numberAdapter(4)));

            // Takes precedence over Gson's own reflective factory: plain objects are bound with
            // field names used unchanged and the default exclusion rules.
            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators),
                    FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.create();
    }
}
