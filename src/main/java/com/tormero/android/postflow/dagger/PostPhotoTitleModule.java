/*
 * Builds the camera, asynchronous-image, drag-and-drop and permission helpers, plus a Context, for
 * a photo-and-title screen, all from one Fragment given at construction. Every provider is
 * @ActivityScope, so within one component instance Dagger creates each object once and reuses it.
 * The Context-based providers read fragment.getContext() when they are first asked. The fragment
 * must therefore be attached by then, or they receive null.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.permission.PermissionDialogFragmentHelper;
import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.DragAndDropImageUtil;
import com.tormero.android.utils.ImageUtil;

import dagger.Provides;

@dagger.Module
public class PostPhotoTitleModule {

    /**
     * The only fragment the providers build from. It is set once in the constructor and never
     * replaced.
     */
    private Fragment fragment;

    public PostPhotoTitleModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the activity from the component graph rather than from the fragment, unlike the other
     * providers here.
     */
    @ActivityScope
    @Provides
    public CameraUtil cameraUtilProvider(BaseTormeRoActivity activity) {
        return new CameraUtil(activity);
    }

    @ActivityScope
    @Provides
    public AsyncImageUtils asyncImageUtilsProvider(ImageUtil imageUtil, ItemPostRepository repository) {
        return new AsyncImageUtils(imageUtil, repository, fragment.getContext());
    }

    /**
     * The result is checked by its factory, so an unattached fragment makes this binding throw
     * instead of injecting null.
     */
    @ActivityScope
    @Provides
    public Context contextProvider() {
        return fragment.getContext();
    }

    @ActivityScope
    @Provides
    public PermissionFragmentHelper permissionFragmentHelperProvider() {
        return new PermissionFragmentHelper(fragment);
    }

    /**
     * The helper comes from permissionFragmentHelperProvider, so because of the scope this util
     * shares the one helper instance that other consumers in the component receive.
     */
    @ActivityScope
    @Provides
    public DragAndDropImageUtil dragAndDropImageUtilProvider(PermissionFragmentHelper helper) {
        return new DragAndDropImageUtil(this.fragment.getContext(), helper);
    }

    @ActivityScope
    @Provides
    public PermissionDialogFragmentHelper permissionDialogFragmentHelperProvider() {
        return new PermissionDialogFragmentHelper(fragment);
    }
}
