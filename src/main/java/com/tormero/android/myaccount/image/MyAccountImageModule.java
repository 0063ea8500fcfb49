/*
 * Dagger module that supplies the image-editing screen's objects once per activity scope, drawing
 * on the Bundle given at construction. The model is restored from that bundle when a parceled copy
 * is stored under MyAccountImageModel.PARCEABLE_MODEL. Otherwise it is built new from the bundle's
 * extras, so an edit in progress carries over a restore.
 */
package com.tormero.android.myaccount.image;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.network.UserService;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CameraUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAccountImageModule {
	private Bundle bundle;

	public MyAccountImageModule(Bundle bundle) {
		this.bundle = bundle;
	}

	@Provides @ActivityScope
	BundleWrapper bundleWrapperProvider() {
		return new BundleWrapper(bundle);
	}

	@Provides @ActivityScope
	PermissionHelper permissionHelper(BaseTormeRoActivity activity) {
		return new PermissionHelper(activity);
	}

	@Provides @ActivityScope
	PermissionDialogHelper permissionDialogHelper(BaseTormeRoActivity activity) {
		return new PermissionDialogHelper(activity);
	}

	@Provides @ActivityScope
	CameraUtil cameraUtil(BaseTormeRoActivity activity) {
		return new CameraUtil(activity);
	}

	@Provides @ActivityScope
	MyAccountImageModel myAccountImageModel(BundleWrapper bundleWrapper, UserService userService,
											   UserUtilProvider userUtilProvider, PhotosUploadModel photosUploadModel,
											   CurrentUserRepository currentUserRepository) {
		// A restored model carries only plain values; initialize hands it the services and
		// re-reads the original URIs before it is returned.
		MyAccountImageModel model = (MyAccountImageModel) bundleWrapper.getParcelable(MyAccountImageModel.PARCEABLE_MODEL);
		if (model == null) {
			return new MyAccountImageModel(bundleWrapper, userService, userUtilProvider,
					photosUploadModel, currentUserRepository);
		}

		model.initialize(userService, userUtilProvider, photosUploadModel, currentUserRepository);

		return model;
	}

	@Provides @ActivityScope
	PhotosUploadModel photosUploadModel(PhotosServiceWrapper photosServiceWrapper, PhotosService photosService) {
		return new PhotosUploadModel(photosServiceWrapper, photosService);
	}
}
