/*
 * Models one photo in an item post, tracking its original URI and, once available, a compressed or
 * uploaded URI that takes precedence. getImageUri picks the compressed URI when set and otherwise
 * the original, and requiresUpload and the thumbnail URI both build on that choice.
 * setUploadedImageUri expects the uuid to be set first and accepts only an http or https URI. The
 * photo round-trips through a Parcel as uuid, original URI and compressed URI, written and read in
 * that same order.
 */
package com.tormero.android.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.photoviewer.SelectablePhotoWithUri;

import java.util.Objects;

public class ItemPostPhoto extends SelectablePhotoWithUri implements Parcelable{

	private String uuid;
	private Uri originalImageUri;
	private Uri compressedImageUri;

	/**
	 * Constructor for creating ItemPostPhoto with original Image Uri
	 * @param uuid
	 * @param originalImageUri
	 */
	public ItemPostPhoto(String uuid, Uri originalImageUri) {
        // The original URI is the fallback for getImageUri and feeds hashCode directly, so it is
        // asserted present here.
        DeveloperUtil.Assert(originalImageUri != null);
        this.uuid = uuid;
        this.originalImageUri = originalImageUri;
    }

	/**
	 * Constructor for creating ItemPostPhoto with original Image Uri and compressed Image Uri
	 * @param uuid
	 * @param originalImageUri
	 * @param compressedImageUri
	 */
	public ItemPostPhoto(String uuid, Uri originalImageUri, Uri compressedImageUri) {
		this(uuid, originalImageUri);
		this.compressedImageUri = compressedImageUri;
    }

	public boolean isExternalContentUri() {
		// True only when the original URI's scheme is exactly "content"; any other scheme, such as
		// "file", gives false.
		DeveloperUtil.Assert(originalImageUri != null && originalImageUri.getScheme() != null);
		return StringUtils.equals(originalImageUri.getScheme(), "content");
	}

	/**
	 * @param compressedImageUri - to set after the image has been uploaded. compressedImageUri will correspond to the CDN url after uploading
	 */
	public void setUploadedImageUri(Uri compressedImageUri) {
		DeveloperUtil.Assert(compressedImageUri != null && compressedImageUri.getScheme() != null);
		// Order rule: setUuid, or a constructor given a non-null uuid, must run before the upload
		// result is stored here.
		DeveloperUtil.Assert(uuid != null, "UUID must be generated before uploading photos to cloud");
		DeveloperUtil.Assert(StringUtils.equals(compressedImageUri.getScheme(), UriUtil.SCHEME_HTTP) ||
				StringUtils.equals(compressedImageUri.getScheme(), UriUtil.SCHEME_HTTPS), "Uploaded URI should be a cloud URI");
		this.compressedImageUri = compressedImageUri;
	}

	public void setCompressedImageUri(Uri compressedImageUri) {
		this.compressedImageUri = compressedImageUri;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean requiresUpload() {
		Uri imageUri = getImageUri();
		DeveloperUtil.Assert(imageUri != null && imageUri.getScheme() != null, "ImageUri should have scheme");
		// Works on the effective URI, so once setUploadedImageUri stores an http or https URI this
		// returns false, while a photo with only a local original, for example scheme "content" or
		// "file", returns true.
		return !(StringUtils.equals(imageUri.getScheme(), UriUtil.SCHEME_HTTP) ||
				StringUtils.equals(imageUri.getScheme(), UriUtil.SCHEME_HTTPS));
	}

	@Override
	public Uri getImageUri() {
		return compressedImageUri != null? compressedImageUri : originalImageUri;
	}

	@Override
	public Uri getThumbnailImageUri() {
		return getImageUri();
	}

	/**
	 * ItemPostPhoto copy should not have isSelected set
	 */
    @Override
    public ItemPostPhoto copy() {
        return new ItemPostPhoto(uuid, originalImageUri, compressedImageUri);
    }

	public Uri getOriginalImageUri() {
		return originalImageUri;
	}

	public Uri getCompressedImageUri() {
		return compressedImageUri;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ItemPostPhoto that = (ItemPostPhoto) o;
		// True only when uuid, original URI and compressed URI are all equal, with null matching
		// null; the double negation reduces to the plain conjunction of the three checks.
		return !(!(Objects.equals(getUuid(), that.getUuid())
				&&  Objects.equals(getOriginalImageUri(), that.getOriginalImageUri())
				&&  Objects.equals(getCompressedImageUri(), that.getCompressedImageUri())));
	}

	@Override
	public int hashCode() {
		// Combines uuid and original URI with the 31 multiplier, then adds the compressed URI's
		// hash; it uses the same three fields as equals, so equal photos get equal hashes.
		int result = uuid != null ? uuid.hashCode() : 0;
		result = 31 * result + originalImageUri.hashCode();
		result += compressedImageUri != null? compressedImageUri.hashCode() : 0;
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor below; a new field has to be added at
		// the same position in both.
		dest.writeString(this.uuid);
		dest.writeParcelable(this.originalImageUri, flags);
		dest.writeParcelable(this.compressedImageUri, flags);
	}

	protected ItemPostPhoto(Parcel in) {
		this.uuid = in.readString();
		this.originalImageUri = in.readParcelable(Uri.class.getClassLoader());
		this.compressedImageUri = in.readParcelable(Uri.class.getClassLoader());
	}

	public static final Parcelable.Creator<ItemPostPhoto> CREATOR = new Parcelable.Creator<ItemPostPhoto>() {
		@Override
		public ItemPostPhoto createFromParcel(Parcel source) {
			return new ItemPostPhoto(source);
		}

		@Override
		public ItemPostPhoto[] newArray(int size) {
			return new ItemPostPhoto[size];
		}
	};
}
