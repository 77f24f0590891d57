// Stand-in for AndroidUtilCode's LogUtils (com.blankj:utilcode): writes to android.util.Log under the
// configured tag, with formatters per content type.
package com.blankj.utilcode.util;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int level, Object... contents) {
        // Only these three settings gate output here. The head, border, file, stack and save-day
        // settings are stored but never read, so no thread or stack header, border or log file
        // appears, unlike the library.
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || level < CONFIG.consoleFilter) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                // An array reaches String.valueOf here and prints as its type and hash, while the
                // library spells out its elements.
                sb.append(CONFIG.format(contents[i]));
            }
        }
        // With no global tag, the tag is fixed to LogUtils here, while the library uses the
        // calling class's file name.
        String tag = CONFIG.globalTag == null || CONFIG.globalTag.isEmpty() ? "LogUtils" : CONFIG.globalTag;
        // The whole message goes out in one call and long text is not split into chunks as the
        // library does, so logcat may cut it short.
        Log.println(level, tag, sb.toString());
    }

    /** Turns one kind of content into text. */
    public abstract static class IFormatter<T> {
        public abstract String format(T t);
    }

    /** The type setFileWriter takes; this stand-in writes no log files. */
    public interface IFileWriter {
    }

    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch;
        private String dir = "";
        private String filePrefix = "util";
        private boolean borderSwitch = true;
        private boolean singleTagSwitch = true;
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private int stackDeep = 1;
        private int stackOffset;
        private int saveDays = -1;
        private IFileWriter fileWriter;
        private final List<IFormatter<?>> formatters = new ArrayList<>();

        public Config setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Config setConsoleSwitch(boolean on) {
            consoleSwitch = on;
            return this;
        }

        public Config setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean on) {
            logHeadSwitch = on;
            return this;
        }

        public Config setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String prefix) {
            filePrefix = prefix;
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Config setSingleTagSwitch(boolean on) {
            singleTagSwitch = on;
            return this;
        }

        /** 2 = VERBOSE ... 7 = ASSERT. */
        public Config setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Config setFileFilter(int level) {
            fileFilter = level;
            return this;
        }

        public Config setStackDeep(int deep) {
            stackDeep = deep;
            return this;
        }

        public Config setStackOffset(int offset) {
            stackOffset = offset;
            return this;
        }

        public Config setSaveDays(int days) {
            saveDays = days;
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            if (formatter != null) {
                formatters.add(formatter);
            }
            return this;
        }

        public Config setFileWriter(IFileWriter writer) {
            fileWriter = writer;
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private String format(Object content) {
            if (content != null) {
                for (IFormatter formatter : formatters) {
                    Class<?> type = formattedType(formatter);
                    if (type != null && type.isInstance(content)) {
                        return formatter.format(content);
                    }
                }
            }
            return String.valueOf(content);
        }

        private static Class<?> formattedType(IFormatter<?> formatter) {
            Type type = formatter.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch
                    + "\nconsole: " + consoleSwitch
                    + "\ntag: " + (globalTag == null || globalTag.isEmpty() ? "null" : globalTag)
                    + "\nhead: " + logHeadSwitch
                    + "\nfile: " + log2FileSwitch
                    + "\ndir: " + dir
                    + "\nfilePrefix: " + filePrefix
                    + "\nborder: " + borderSwitch
                    + "\nsingleTag: " + singleTagSwitch
                    + "\nconsoleFilter: " + consoleFilter
                    + "\nfileFilter: " + fileFilter
                    + "\nstackDeep: " + stackDeep
                    + "\nstackOffset: " + stackOffset
                    + "\nsaveDays: " + saveDays
                    + "\nfileWriter: " + fileWriter
                    + "\nformatters: " + formatters.size();
        }
    }
}
