package com.tormero.android.meetup.spot;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Google Maps renderer, which needs Google Play services on a device: the maps
 * library's own {@link GoogleMap} runs over this delegate, which keeps a camera (moves to where it
 * is sent, then reports idle as a map does once the camera settles), a visible region of a
 * 1080x1920 screen around it, and the markers added. {@link ShadowMapView} hands this map to
 * {@code MapView.getMapAsync} callers, as the library does once the map is loaded.
 */
public final class StandInMap {
    private static final int WIDTH_PX = 1080;
    private static final int HEIGHT_PX = 1920;

    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private final Map<String, Object> listeners = new HashMap<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The map last handed to a getMapAsync caller. */
    static StandInMap last;

    /** The library's factories for camera updates and marker icons, answered by this stand-in. */
    static void installFactories() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "newCameraPosition":
                    return wrap(c -> (CameraPosition) args[0]);
                case "newLatLng":
                    return wrap(c -> CameraPosition.fromLatLngZoom((LatLng) args[0], c.zoom));
                case "newLatLngZoom":
                    return wrap(c -> CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]));
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    return wrap(c -> fit((LatLngBounds) args[0]));
                case "zoomTo":
                    return wrap(c -> CameraPosition.fromLatLngZoom(c.target, (Float) args[0]));
                case "zoomBy":
                    return wrap(c -> CameraPosition.fromLatLngZoom(c.target, c.zoom + (Float) args[0]));
                default:
                    return wrap(c -> c);
            }
        }));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class,
                (method, args) -> ObjectWrapper.wrap(args == null ? "default" : args[0])));
    }

    private static IObjectWrapper wrap(UnaryOperator<CameraPosition> update) {
        return ObjectWrapper.wrap(update);
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    /** The camera that shows the bounds whole, centred on them. */
    private static CameraPosition fit(LatLngBounds bounds) {
        double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                bounds.northeast.latitude - bounds.southwest.latitude);
        float zoom = span <= 0 ? 13 : (float) (Math.log(360.0 * WIDTH_PX / (256 * span)) / Math.log(2));
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), Math.min(zoom, 21));
    }

    GoogleMap googleMap() {
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (method, args) -> {
            String name = method.getName();
            if (name.startsWith("setOn") && args != null && args.length == 1) {
                listeners.put(name.substring(5), args[0]);
                return null;
            }
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((IObjectWrapper) args[0]);
                    return null;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    return marker();
                case "clear":
                    markers.clear();
                    return null;
                case "getProjection":
                    return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class,
                            (m, a) -> "getVisibleRegion".equals(m.getName()) ? visibleRegion() : null);
                default:
                    return defaultFor(method);
            }
        }));
    }

    /** The markers on the map now, in the order they were added. */
    List<MarkerOptions> markers() {
        return markers;
    }

    @SuppressWarnings("unchecked")
    private void move(IObjectWrapper update) {
        camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update)).apply(camera);
        // REASON_DEVELOPER_ANIMATION: moved by the app, not by a gesture
        call("CameraMoveStartedListener", GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        main.post(() -> call("CameraIdleListener"));
    }

    private VisibleRegion visibleRegion() {
        double dpp = degreesPerPixel(camera.zoom);
        double halfWidth = dpp * WIDTH_PX / 2;
        double halfHeight = dpp * HEIGHT_PX / 2;
        LatLng target = camera.target;
        LatLng nearLeft = new LatLng(target.latitude - halfHeight, target.longitude - halfWidth);
        LatLng nearRight = new LatLng(target.latitude - halfHeight, target.longitude + halfWidth);
        LatLng farLeft = new LatLng(target.latitude + halfHeight, target.longitude - halfWidth);
        LatLng farRight = new LatLng(target.latitude + halfHeight, target.longitude + halfWidth);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** Calls the app's listener (wrapped by the library; its one callback is {@code zzb}). */
    private void call(String listener, Object... args) {
        Object target = listeners.get(listener);
        if (target == null) {
            return;
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals("zzb") && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    m.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    private static Object marker() {
        Object[] tag = new Object[1];
        return proxy(com.google.android.gms.internal.maps.zzx.class, (method, args) -> {
            // zzx(wrapper) is Marker.setTag, zzh() is Marker.getTag
            if (method.getName().equals("zzx")) {
                tag[0] = args[0];
                return null;
            }
            if (method.getName().equals("zzh")) {
                return tag[0];
            }
            return defaultFor(method);
        });
    }

    private interface Handling {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    private static <T> T proxy(Class<T> type, Handling handling) {
        return type.cast(Proxy.newProxyInstance(StandInMap.class.getClassLoader(), new Class<?>[]{type},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return self == args[0];
                            case "hashCode": return System.identityHashCode(self);
                            default: return type.getSimpleName() + " stand-in";
                        }
                    }
                    return handling.handle(method, args);
                }));
    }

    /** No-op answers: false, 0, null, or a do-nothing delegate (UI settings, circles, ...). */
    private static Object defaultFor(Method method) {
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == long.class) return 0L;
        if (r.isInterface() && r.getName().startsWith("com.google.android.gms.")
                && r != IObjectWrapper.class) {
            return proxy(r, (m, a) -> defaultFor(m));
        }
        return null;
    }

    /** Answers getMapAsync with a stand-in map, on the main thread after the call, as the library does. */
    @Implements(MapView.class)
    public static class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            installFactories();
            StandInMap map = new StandInMap();
            last = map;
            map.main.post(() -> callback.onMapReady(map.googleMap()));
        }
    }
}
