// Stand-in for the AMap 3D map SDK's MapView (com.amap.api:3dmap): a plain view holding one AMap (camera and
// markers); it draws no tiles, and a finger drag pans the camera (metres per pixel as at the camera's zoom).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE_KEY = "amap.camera";
    private final AMap map = new AMap(this);
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (c != null) {
            map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
        }
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing renders continuously here, so resume and pause have nothing to do. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger panning is handled; the pinch zoom, rotation and tilt gestures the
        // SDK's map view supports are not, so zoom never changes by touch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                CameraPosition c = map.camera;
                double metresPerPx = 156543.03392 * Math.cos(Math.toRadians(c.target.latitude)) / Math.pow(2, c.zoom);
                double lat = c.target.latitude + (event.getY() - lastY) * metresPerPx / 110574.0;
                double lng = c.target.longitude - (event.getX() - lastX) * metresPerPx / (111320.0 * Math.cos(Math.toRadians(c.target.latitude)));
                lastX = event.getX();
                lastY = event.getY();
                map.dragTo(new CameraPosition(new LatLng(lat, lng), c.zoom, c.tilt, c.bearing),
                        event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
