/*
 * Implements the abstract ItemPostDAO on a Room database and maps five tables to and from entity
 * objects: the item post draft, the posted-item result, post photos, photo-upload status and
 * posting status. The constructor builds one insertion adapter per table and one reusable DELETE
 * statement per clear operation, all tied to the same database. Each insert and clear method runs
 * its single statement in its own transaction. Four methods wrap the superclass logic in one
 * transaction. Each getter runs a SELECT * and maps rows back by column name, including the
 * shipping and autos parts that are flattened into the item post row.
 */
package com.tormero.android.database.itempost;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.database.expresso.ListOfStringToStringTypeConverter;
import com.tormero.android.database.itempost.entity.AutosItemPostEntity;
import com.tormero.android.database.itempost.entity.ItemPostEntity;
import com.tormero.android.database.itempost.entity.ItemPostPhotoEntity;
import com.tormero.android.database.itempost.entity.PhotoUploadStatusEntity;
import com.tormero.android.database.itempost.entity.PostedItemEntity;
import com.tormero.android.database.itempost.entity.PostingItemStatusEntity;
import com.tormero.android.database.itempost.entity.ShippingItemPostEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write opens a transaction and ends it in a finally block, so an exception rolls the write
 * back. Every read closes its cursor and releases its query in a finally block. The adapter fields
 * are declared with raw types, so calls on them raise unchecked warnings, which the annotation
 * silences.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemPostDAO_Impl extends ItemPostDAO {
  // The database that every adapter, shared statement and query in this class runs against, and
  // that owns every transaction begun here.
  private final RoomDatabase __db;

  // Writes one ItemPostEntity, with its nested shipping and autos parts flattened into 47 columns,
  // using INSERT OR REPLACE.
  private final EntityInsertionAdapter __insertionAdapterOfItemPostEntity;

  // Writes the PostedItemEntity row; a dbId of 0 is sent as NULL (see the query below).
  private final EntityInsertionAdapter __insertionAdapterOfPostedItemEntity;

  // Writes photo rows, one per entity, when given a list; an id of 0 is sent as NULL.
  private final EntityInsertionAdapter __insertionAdapterOfItemPostPhotoEntity;

  // Writes the single photo-upload status record, sending an id of 0 as NULL.
  private final EntityInsertionAdapter __insertionAdapterOfPhotoUploadStatusEntity;

  // Writes the posting status flag row, sending an id of 0 as NULL.
  private final EntityInsertionAdapter __insertionAdapterOfPostingItemStatusEntity;

  // Each clear statement below is created once and lent out through acquire and release in its
  // clear method, so repeated clears reuse the same prepared SQL.
  private final SharedSQLiteStatement __preparedStmtOfClearItemPostTable;

  private final SharedSQLiteStatement __preparedStmtOfClearPostedItemTable;

  private final SharedSQLiteStatement __preparedStmtOfClearItemPostPhotoTable;

  // Deletes only photos whose remote flag is 0; remote photos survive.
  private final SharedSQLiteStatement __preparedStmtOfClearLocalPhotos;

  // Deletes only photos whose remote flag is 1; local photos survive.
  private final SharedSQLiteStatement __preparedStmtOfClearRemotePhotos;

  private final SharedSQLiteStatement __preparedStmtOfClearPhotoUploadStatusTable;

  private final SharedSQLiteStatement __preparedStmtOfClearPostingItemStatus;

  // One converter instance serves both bind and getItemPost. This keeps the vehicleFeatures list
  // written as a single string column and read back in the same format.
  private final ListOfStringToStringTypeConverter __listOfStringToStringTypeConverter = new ListOfStringToStringTypeConverter();

  // Only constructs the adapters and statements; their createQuery SQL is prepared when each is
  // first acquired. Must receive the same database the DAO reads from, since reads and writes
  // share __db.
  public ItemPostDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions in bind follow the column order of this INSERT exactly. Adding or
    // reordering a column means changing the list, the placeholder count and every bind index
    // after it.
    this.__insertionAdapterOfItemPostEntity = new EntityInsertionAdapter<ItemPostEntity>(__db) {
      @Override
      public String createQuery() {
        // dbId is bound as given, not wrapped in nullif like the other tables' keys, so whatever
        // the caller set, including 0, is the value written. OR REPLACE replaces any row whose
        // uniqueness constraint the new row breaks.
        return "INSERT OR REPLACE INTO `ItemPostEntity`(`dbId`,`itemId`,`uuid`,`isEdit`,`title`,`condition`,`categoryId`,`categoryName`,`categoryEnforced`,`description`,`price`,`listingType`,`listingState`,`zipcode`,`latitude`,`longitude`,`shareToFacebook`,`locationName`,`timeTakenToPostItem`,`arePhotosStillUploadingAfterSubmit`,`photoUploadDurationInMs`,`weightRangeParcelId`,`itemWeightMaxForRange`,`itemDimensionCategory`,`shippingDeliverySelected`,`meetInPersonDeliverySelected`,`autoAcceptFirstFullPrice`,`paywallSelectedOptionType`,`vehicleYear`,`vehicleMake`,`vehicleModel`,`vehicleName`,`vehicleId`,`vehicleVin`,`vehicleMiles`,`vehicleFeatures`,`vehicleFeaturesDisplayText`,`vehicleTitleStatusDisplayText`,`vehicleTitleStatusServerKey`,`vehicleColorDisplayText`,`vehicleColorServerKey`,`vehicleSellerTypeDisplayText`,`vehicleSellerTypeServerKey`,`hasUserSelectedDealerOrOwner`,`isSoldByOwner`,`shouldPostAfterSignUpDealerProgram`,`paywallPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemPostEntity value) {
        // Position 1 is a primitive long, so it can never be NULL.
        stmt.bindLong(1, value.getDbId());
        // Boxed numbers are checked before binding, because passing a null Long to bindLong would
        // unbox it and throw a NullPointerException; a null itemId is stored as SQL NULL instead.
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        // Booleans are stored as 1 or 0 integers; getItemPost turns them back with getInt != 0.
        final int _tmp;
        _tmp = value.isEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCondition());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        final int _tmp_1;
        _tmp_1 = value.getCategoryEnforced() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        // Price is a nullable Double stored as REAL; null stays NULL rather than becoming 0.0.
        if (value.getPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPrice());
        }
        if (value.getListingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getListingType());
        }
        if (value.getListingState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getListingState());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getZipcode());
        }
        // Latitude and longitude are separate nullable REALs, so a post can keep one while the
        // other is null.
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLongitude());
        }
        final int _tmp_2;
        _tmp_2 = value.getShareToFacebook() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getLocationName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocationName());
        }
        if (value.getTimeTakenToPostItem() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTimeTakenToPostItem());
        }
        final int _tmp_3;
        _tmp_3 = value.getArePhotosStillUploadingAfterSubmit() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPhotoUploadDurationInMs() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPhotoUploadDurationInMs());
        }
        // The nested shipping object fills positions 22 to 27. When it is absent, all six are
        // bound NULL so the read side can tell that no shipping part existed.
        final ShippingItemPostEntity _tmpShippingItemPost = value.getShippingItemPost();
        if (_tmpShippingItemPost != null) {
          // Each nullable shipping field is checked separately, so a present shipping object may
          // still have NULL parcel id, weight or dimension category.
          if (_tmpShippingItemPost.getWeightRangeParcelId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpShippingItemPost.getWeightRangeParcelId());
          }
          if (_tmpShippingItemPost.getItemWeightMaxForRange() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindDouble(23, _tmpShippingItemPost.getItemWeightMaxForRange());
          }
          if (_tmpShippingItemPost.getItemDimensionCategory() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpShippingItemPost.getItemDimensionCategory());
          }
          // When shipping is present, its three booleans are always bound as 1 or 0, never NULL.
          // Columns 25 to 27 are therefore non-NULL for every present shipping object, which is
          // what makes getItemPost rebuild it even if its other three fields are null.
          final int _tmp_4;
          _tmp_4 = _tmpShippingItemPost.getShippingDeliverySelected() ? 1 : 0;
          stmt.bindLong(25, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpShippingItemPost.getMeetInPersonDeliverySelected() ? 1 : 0;
          stmt.bindLong(26, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpShippingItemPost.getAutoAcceptFirstFullPrice() ? 1 : 0;
          stmt.bindLong(27, _tmp_6);
        } else {
          // Absent shipping: every one of its six columns is NULL, the exact pattern getItemPost
          // checks for to return a null shipping part.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The nested autos object fills positions 28 to 47 with the same rule: present means bound
        // field by field, absent means all twenty are NULL.
        final AutosItemPostEntity _tmpAutosItemPost = value.getAutosItemPost();
        if (_tmpAutosItemPost != null) {
          if (_tmpAutosItemPost.getPaywallSelectedOptionType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpAutosItemPost.getPaywallSelectedOptionType());
          }
          if (_tmpAutosItemPost.getVehicleYear() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAutosItemPost.getVehicleYear());
          }
          if (_tmpAutosItemPost.getVehicleMake() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAutosItemPost.getVehicleMake());
          }
          if (_tmpAutosItemPost.getVehicleModel() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAutosItemPost.getVehicleModel());
          }
          if (_tmpAutosItemPost.getVehicleName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAutosItemPost.getVehicleName());
          }
          if (_tmpAutosItemPost.getVehicleId() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAutosItemPost.getVehicleId());
          }
          if (_tmpAutosItemPost.getVehicleVin() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAutosItemPost.getVehicleVin());
          }
          if (_tmpAutosItemPost.getVehicleMiles() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAutosItemPost.getVehicleMiles());
          }
          // The features list is flattened to one string by the shared converter. A null converter
          // result is stored as NULL so the column does not hold a placeholder string.
          final String _tmp_7 = __listOfStringToStringTypeConverter.listToJson(_tmpAutosItemPost.getVehicleFeatures());
          if (_tmp_7 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_7);
          }
          if (_tmpAutosItemPost.getVehicleFeaturesDisplayText() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAutosItemPost.getVehicleFeaturesDisplayText());
          }
          if (_tmpAutosItemPost.getVehicleTitleStatusDisplayText() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAutosItemPost.getVehicleTitleStatusDisplayText());
          }
          if (_tmpAutosItemPost.getVehicleTitleStatusServerKey() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAutosItemPost.getVehicleTitleStatusServerKey());
          }
          if (_tmpAutosItemPost.getVehicleColorDisplayText() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAutosItemPost.getVehicleColorDisplayText());
          }
          if (_tmpAutosItemPost.getVehicleColorServerKey() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAutosItemPost.getVehicleColorServerKey());
          }
          if (_tmpAutosItemPost.getVehicleSellerTypeDisplayText() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpAutosItemPost.getVehicleSellerTypeDisplayText());
          }
          if (_tmpAutosItemPost.getVehicleSellerTypeServerKey() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpAutosItemPost.getVehicleSellerTypeServerKey());
          }
          // As with shipping, these three booleans are always 1 or 0 when autos is present. That
          // keeps columns 44 to 46 non-NULL, so an autos object whose other fields are all null is
          // still rebuilt on read.
          final int _tmp_8;
          _tmp_8 = _tmpAutosItemPost.getHasUserSelectedDealerOrOwner() ? 1 : 0;
          stmt.bindLong(44, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpAutosItemPost.isSoldByOwner() ? 1 : 0;
          stmt.bindLong(45, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpAutosItemPost.getShouldPostAfterSignUpDealerProgram() ? 1 : 0;
          stmt.bindLong(46, _tmp_10);
          if (_tmpAutosItemPost.getPaywallPrice() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAutosItemPost.getPaywallPrice());
          }
        } else {
          // Absent autos: all twenty of its columns are bound NULL, matching the all-NULL test in
          // getItemPost.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      }
    };
    // Adapter for the single posted-item row kept after a successful post.
    this.__insertionAdapterOfPostedItemEntity = new EntityInsertionAdapter<PostedItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a dbId of 0 into NULL, so an entity created with 0 does not write key
        // 0 and the key is left to the database. For example, dbId 0 goes in as NULL, while dbId 5
        // goes in as 5 and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `PostedItemEntity`(`dbId`,`postedItemId`,`postedItemUrl`,`postedItemTitle`,`postedItemPrice`,`confirmationImageUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostedItemEntity value) {
        stmt.bindLong(1, value.getDbId());
        // postedItemId is a primitive long and is written even when 0; only the key goes through
        // nullif.
        stmt.bindLong(2, value.getPostedItemId());
        if (value.getPostedItemUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostedItemUrl());
        }
        if (value.getPostedItemTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostedItemTitle());
        }
        if (value.getPostedItemPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostedItemPrice());
        }
        if (value.getConfirmationImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfirmationImageUrl());
        }
      }
    };
    this.__insertionAdapterOfItemPostPhotoEntity = new EntityInsertionAdapter<ItemPostPhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule on the photo id: photos built with id 0 each get a key from the
        // database instead of all writing 0 and replacing one another.
        return "INSERT OR REPLACE INTO `ItemPostPhotoEntity`(`id`,`uuid`,`uri`,`compressedUri`,`remote`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemPostPhotoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        if (value.getCompressedUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompressedUri());
        }
        final int _tmp;
        // The remote flag is stored as 1 or 0. The clear and get photo methods filter on exactly
        // these two values, so every photo row belongs to one of the two groups.
        _tmp = value.getRemote() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfPhotoUploadStatusEntity = new EntityInsertionAdapter<PhotoUploadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif on id again: a status object with id 0 is inserted without a key value.
        return "INSERT OR REPLACE INTO `PhotoUploadStatusEntity`(`id`,`uploadStatus`,`uploadIntentIdentifier`,`uploadStartTime`,`uploadDuration`,`uploadSuccessTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUploadStatusEntity value) {
        // uploadStatus and uploadIntentIdentifier are strings, while the three timing values below
        // are nullable longs, so unset times stay NULL rather than 0.
        stmt.bindLong(1, value.getId());
        if (value.getUploadStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUploadStatus());
        }
        if (value.getUploadIntentIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUploadIntentIdentifier());
        }
        if (value.getUploadStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUploadStartTime());
        }
        if (value.getUploadDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUploadDuration());
        }
        if (value.getUploadSuccessTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUploadSuccessTime());
        }
      }
    };
    this.__insertionAdapterOfPostingItemStatusEntity = new EntityInsertionAdapter<PostingItemStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Two-column table: the key, through nullif, and the pending-confirmation flag as 1 or 0.
        return "INSERT OR REPLACE INTO `PostingItemStatusEntity`(`id`,`isPostConfirmationPending`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostingItemStatusEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isPostConfirmationPending() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // No WHERE clause: each table-clearing statement removes every row in its table.
    this.__preparedStmtOfClearItemPostTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemPostEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearPostedItemTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostedItemEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearItemPostPhotoTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemPostPhotoEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocalPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the 0 bound for remote = false, so only photos not marked remote are deleted.
        final String _query = "DELETE FROM ItemPostPhotoEntity WHERE remote = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemotePhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the 1 bound for remote = true.
        final String _query = "DELETE FROM ItemPostPhotoEntity WHERE remote = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearPhotoUploadStatusTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PhotoUploadStatusEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearPostingItemStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostingItemStatusEntity";
        return _query;
      }
    };
  }

  // Writes one item post in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction in finally rolls it back. When called while a transaction is
  // already open on __db, this one nests inside it.
  @Override
  protected void insertItemPost(ItemPostEntity itemPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemPostEntity.insert(itemPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row transaction pattern for the posted item; INSERT OR REPLACE lets a repeated
  // call overwrite a conflicting row instead of failing.
  @Override
  public void insertPostedItem(PostedItemEntity postedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostedItemEntity.insert(postedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted inside one transaction, one row per entity in list order, so a
  // failure part way leaves none of the photos written. An empty list writes nothing and still
  // commits.
  @Override
  public void insertPhotos(List<ItemPostPhotoEntity> photos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemPostPhotoEntity.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row write of the upload status, rolled back if the insert throws.
  @Override
  protected void insertPhotoUploadStatus(PhotoUploadStatusEntity photoUploadStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoUploadStatusEntity.insert(photoUploadStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row write of the posting status, rolled back if the insert throws.
  @Override
  protected void insertPostingItemStatus(PostingItemStatusEntity postingItemStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostingItemStatusEntity.insert(postingItemStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass implementation inside one transaction, so statements it issues on __db see
  // one consistent state. The result is captured before endTransaction runs in finally, and
  // returned only if nothing threw.
  @Override
  public ItemPostAndPhotos getItemPostAndPhotos() {
    __db.beginTransaction();
    try {
      ItemPostAndPhotos _result = super.getItemPostAndPhotos();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass logic in one transaction, so the statements it runs on __db commit
  // together or, if any throws, are all rolled back.
  @Override
  public void setPhotoUploadStatus(PhotoUploadStatusEntity photoUploadStatus) {
    __db.beginTransaction();
    try {
      super.setPhotoUploadStatus(photoUploadStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as setPhotoUploadStatus, applied to the posting status; a thrown exception rolls
  // back everything the superclass did here.
  @Override
  public void setPostingItemStatus(PostingItemStatusEntity postingItemStatus) {
    __db.beginTransaction();
    try {
      super.setPostingItemStatus(postingItemStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Both arguments go to the superclass unchanged. Because it runs in one transaction, whatever it
  // clears and whatever it writes commit together, so a failure part way cannot leave the old post
  // cleared without the new one stored.
  @Override
  public void clearOldItemPostAndUpdate(final ItemPostEntity itemPost,
      final List<ItemPostPhotoEntity> photos) {
    __db.beginTransaction();
    try {
      super.clearOldItemPostAndUpdate(itemPost, photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared DELETE, runs it in a transaction, then ends the transaction and releases
  // the statement in finally. The statement is returned for reuse even when the delete throws, and
  // the release happens only after the transaction ends.
  @Override
  public void clearItemPostTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItemPostTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearItemPostTable.release(_stmt);
    }
  }

  // Same acquire, execute, release pattern, emptying the posted-item table.
  @Override
  public void clearPostedItemTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPostedItemTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPostedItemTable.release(_stmt);
    }
  }

  // Removes every photo row regardless of the remote flag; clearLocalPhotos and clearRemotePhotos
  // each remove only one group.
  @Override
  public void clearItemPostPhotoTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItemPostPhotoTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearItemPostPhotoTable.release(_stmt);
    }
  }

  // Deletes rows with remote = 0 and leaves remote photos in place; running both this and
  // clearRemotePhotos empties the table.
  @Override
  public void clearLocalPhotos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocalPhotos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLocalPhotos.release(_stmt);
    }
  }

  // Deletes rows with remote = 1 and leaves local photos in place.
  @Override
  public void clearRemotePhotos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemotePhotos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRemotePhotos.release(_stmt);
    }
  }

  // Empties the photo-upload status table, so getPhotoUploadStatus then returns null.
  @Override
  public void clearPhotoUploadStatusTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPhotoUploadStatusTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPhotoUploadStatusTable.release(_stmt);
    }
  }

  // Empties the posting status table, so getPostingItemStatus then returns null.
  @Override
  public void clearPostingItemStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPostingItemStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPostingItemStatus.release(_stmt);
    }
  }

  // Reads the table but maps only the cursor's first row; with no ORDER BY, which row comes first
  // when several exist is not fixed by this query. An empty table gives null. Nested shipping and
  // autos parts are rebuilt only when their columns hold data.
  @Override
  public ItemPostEntity getItemPost() {
    final String _sql = "SELECT * FROM ItemPostEntity";
    // The query has no arguments, so the acquired query object is asked for 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the SELECT * column order does not matter.
      // getColumnIndexOrThrow fails loudly if a column the entity needs is absent from the table.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryEnforced = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEnforced");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfListingType = CursorUtil.getColumnIndexOrThrow(_cursor, "listingType");
      final int _cursorIndexOfListingState = CursorUtil.getColumnIndexOrThrow(_cursor, "listingState");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfShareToFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToFacebook");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfTimeTakenToPostItem = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTakenToPostItem");
      final int _cursorIndexOfArePhotosStillUploadingAfterSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "arePhotosStillUploadingAfterSubmit");
      final int _cursorIndexOfPhotoUploadDurationInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUploadDurationInMs");
      final int _cursorIndexOfWeightRangeParcelId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRangeParcelId");
      final int _cursorIndexOfItemWeightMaxForRange = CursorUtil.getColumnIndexOrThrow(_cursor, "itemWeightMaxForRange");
      final int _cursorIndexOfItemDimensionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDimensionCategory");
      final int _cursorIndexOfShippingDeliverySelected = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDeliverySelected");
      final int _cursorIndexOfMeetInPersonDeliverySelected = CursorUtil.getColumnIndexOrThrow(_cursor, "meetInPersonDeliverySelected");
      final int _cursorIndexOfAutoAcceptFirstFullPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAcceptFirstFullPrice");
      final int _cursorIndexOfPaywallSelectedOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "paywallSelectedOptionType");
      final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleYear");
      final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMake");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
      final int _cursorIndexOfVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMiles");
      final int _cursorIndexOfVehicleFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFeatures");
      final int _cursorIndexOfVehicleFeaturesDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFeaturesDisplayText");
      final int _cursorIndexOfVehicleTitleStatusDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTitleStatusDisplayText");
      final int _cursorIndexOfVehicleTitleStatusServerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTitleStatusServerKey");
      final int _cursorIndexOfVehicleColorDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColorDisplayText");
      final int _cursorIndexOfVehicleColorServerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColorServerKey");
      final int _cursorIndexOfVehicleSellerTypeDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSellerTypeDisplayText");
      final int _cursorIndexOfVehicleSellerTypeServerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSellerTypeServerKey");
      final int _cursorIndexOfHasUserSelectedDealerOrOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserSelectedDealerOrOwner");
      final int _cursorIndexOfIsSoldByOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldByOwner");
      final int _cursorIndexOfShouldPostAfterSignUpDealerProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldPostAfterSignUpDealerProgram");
      final int _cursorIndexOfPaywallPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "paywallPrice");
      final ItemPostEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final Long _tmpItemId;
        // Cursor.getLong gives 0 for a NULL column, so nullable numbers are checked with isNull
        // first; otherwise a stored NULL itemId would come back as 0.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        }
        final String _tmpUuid;
        // Strings are taken straight from getString, which for Android's SQLite cursor yields null
        // for a NULL column, so no isNull check is needed.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final boolean _tmpIsEdit;
        // Any nonzero integer means true. A NULL column reads as 0 and so becomes false.
        _tmpIsEdit = _cursor.getInt(_cursorIndexOfIsEdit) != 0;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getInt(_cursorIndexOfCondition);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final boolean _tmpCategoryEnforced;
        _tmpCategoryEnforced = _cursor.getInt(_cursorIndexOfCategoryEnforced) != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Integer _tmpListingType;
        if (_cursor.isNull(_cursorIndexOfListingType)) {
          _tmpListingType = null;
        } else {
          _tmpListingType = _cursor.getInt(_cursorIndexOfListingType);
        }
        final Integer _tmpListingState;
        if (_cursor.isNull(_cursorIndexOfListingState)) {
          _tmpListingState = null;
        } else {
          _tmpListingState = _cursor.getInt(_cursorIndexOfListingState);
        }
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final boolean _tmpShareToFacebook;
        _tmpShareToFacebook = _cursor.getInt(_cursorIndexOfShareToFacebook) != 0;
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Long _tmpTimeTakenToPostItem;
        if (_cursor.isNull(_cursorIndexOfTimeTakenToPostItem)) {
          _tmpTimeTakenToPostItem = null;
        } else {
          _tmpTimeTakenToPostItem = _cursor.getLong(_cursorIndexOfTimeTakenToPostItem);
        }
        final boolean _tmpArePhotosStillUploadingAfterSubmit;
        _tmpArePhotosStillUploadingAfterSubmit = _cursor.getInt(_cursorIndexOfArePhotosStillUploadingAfterSubmit) != 0;
        final Long _tmpPhotoUploadDurationInMs;
        if (_cursor.isNull(_cursorIndexOfPhotoUploadDurationInMs)) {
          _tmpPhotoUploadDurationInMs = null;
        } else {
          _tmpPhotoUploadDurationInMs = _cursor.getLong(_cursorIndexOfPhotoUploadDurationInMs);
        }
        final ShippingItemPostEntity _tmpShippingItemPost;
        // The shipping part is treated as absent only when all six of its columns are NULL, the
        // pattern bind writes for a null shipping object. For example, shipping with a null parcel
        // id, weight and dimension category but three false flags is stored with 0 in columns 25
        // to 27, so this test fails and an object is rebuilt.
        if (((
        _cursor.isNull(_cursorIndexOfWeightRangeParcelId) 
        && _cursor.isNull(_cursorIndexOfItemWeightMaxForRange)) 
        && _cursor.isNull(_cursorIndexOfItemDimensionCategory)) 
        && _cursor.isNull(_cursorIndexOfShippingDeliverySelected) 
        && _cursor.isNull(_cursorIndexOfMeetInPersonDeliverySelected) 
        && _cursor.isNull(_cursorIndexOfAutoAcceptFirstFullPrice)) {
          _tmpShippingItemPost = null;
        } else {
          final String _tmpWeightRangeParcelId;
          _tmpWeightRangeParcelId = _cursor.getString(_cursorIndexOfWeightRangeParcelId);
          final Float _tmpItemWeightMaxForRange;
          if (_cursor.isNull(_cursorIndexOfItemWeightMaxForRange)) {
            _tmpItemWeightMaxForRange = null;
          } else {
            // Read as a Float to match the entity field, after the isNull check keeps NULL as null
            // rather than 0.
            _tmpItemWeightMaxForRange = _cursor.getFloat(_cursorIndexOfItemWeightMaxForRange);
          }
          final String _tmpItemDimensionCategory;
          _tmpItemDimensionCategory = _cursor.getString(_cursorIndexOfItemDimensionCategory);
          final boolean _tmpShippingDeliverySelected;
          _tmpShippingDeliverySelected = _cursor.getInt(_cursorIndexOfShippingDeliverySelected) != 0;
          final boolean _tmpMeetInPersonDeliverySelected;
          _tmpMeetInPersonDeliverySelected = _cursor.getInt(_cursorIndexOfMeetInPersonDeliverySelected) != 0;
          final boolean _tmpAutoAcceptFirstFullPrice;
          _tmpAutoAcceptFirstFullPrice = _cursor.getInt(_cursorIndexOfAutoAcceptFirstFullPrice) != 0;
          _tmpShippingItemPost = new ShippingItemPostEntity(_tmpWeightRangeParcelId,_tmpItemWeightMaxForRange,_tmpItemDimensionCategory,_tmpShippingDeliverySelected,_tmpMeetInPersonDeliverySelected,_tmpAutoAcceptFirstFullPrice);
        }
        final AutosItemPostEntity _tmpAutosItemPost;
        // Same rule for autos: null only when all twenty autos columns are NULL. Because present
        // autos always store its three booleans, any autos object written by bind comes back
        // non-null.
        if (_cursor.isNull(_cursorIndexOfPaywallSelectedOptionType) 
        && _cursor.isNull(_cursorIndexOfVehicleYear) 
        && _cursor.isNull(_cursorIndexOfVehicleMake) 
        && _cursor.isNull(_cursorIndexOfVehicleModel) 
        && _cursor.isNull(_cursorIndexOfVehicleName) 
        && _cursor.isNull(_cursorIndexOfVehicleId) 
        && _cursor.isNull(_cursorIndexOfVehicleVin) 
        && _cursor.isNull(_cursorIndexOfVehicleMiles) 
        && _cursor.isNull(_cursorIndexOfVehicleFeatures) 
        && _cursor.isNull(_cursorIndexOfVehicleFeaturesDisplayText) 
        && _cursor.isNull(_cursorIndexOfVehicleTitleStatusDisplayText) 
        && _cursor.isNull(_cursorIndexOfVehicleTitleStatusServerKey) 
        && _cursor.isNull(_cursorIndexOfVehicleColorDisplayText) 
        && _cursor.isNull(_cursorIndexOfVehicleColorServerKey) 
        && _cursor.isNull(_cursorIndexOfVehicleSellerTypeDisplayText) 
        && _cursor.isNull(_cursorIndexOfVehicleSellerTypeServerKey) 
        && _cursor.isNull(_cursorIndexOfHasUserSelectedDealerOrOwner) 
        && _cursor.isNull(_cursorIndexOfIsSoldByOwner) 
        && _cursor.isNull(_cursorIndexOfShouldPostAfterSignUpDealerProgram) 
        && _cursor.isNull(_cursorIndexOfPaywallPrice)) {
          _tmpAutosItemPost = null;
        } else {
          final Integer _tmpPaywallSelectedOptionType;
          if (_cursor.isNull(_cursorIndexOfPaywallSelectedOptionType)) {
            _tmpPaywallSelectedOptionType = null;
          } else {
            // Paywall option type is a nullable Integer, so it gets its own isNull check even
            // inside a present autos part.
            _tmpPaywallSelectedOptionType = _cursor.getInt(_cursorIndexOfPaywallSelectedOptionType);
          }
          final String _tmpVehicleYear;
          _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
          final String _tmpVehicleMake;
          _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
          final String _tmpVehicleModel;
          _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
          final String _tmpVehicleName;
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
          final String _tmpVehicleId;
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
          final String _tmpVehicleVin;
          _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
          final String _tmpVehicleMiles;
          _tmpVehicleMiles = _cursor.getString(_cursorIndexOfVehicleMiles);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfVehicleFeatures);
          final List<String> _tmpVehicleFeatures;
          // The stored features string, possibly null, goes back through the same converter
          // instance that bind used to produce it.
          _tmpVehicleFeatures = __listOfStringToStringTypeConverter.jsonToList(_tmp);
          final String _tmpVehicleFeaturesDisplayText;
          _tmpVehicleFeaturesDisplayText = _cursor.getString(_cursorIndexOfVehicleFeaturesDisplayText);
          final String _tmpVehicleTitleStatusDisplayText;
          _tmpVehicleTitleStatusDisplayText = _cursor.getString(_cursorIndexOfVehicleTitleStatusDisplayText);
          final String _tmpVehicleTitleStatusServerKey;
          _tmpVehicleTitleStatusServerKey = _cursor.getString(_cursorIndexOfVehicleTitleStatusServerKey);
          final String _tmpVehicleColorDisplayText;
          _tmpVehicleColorDisplayText = _cursor.getString(_cursorIndexOfVehicleColorDisplayText);
          final String _tmpVehicleColorServerKey;
          _tmpVehicleColorServerKey = _cursor.getString(_cursorIndexOfVehicleColorServerKey);
          final String _tmpVehicleSellerTypeDisplayText;
          _tmpVehicleSellerTypeDisplayText = _cursor.getString(_cursorIndexOfVehicleSellerTypeDisplayText);
          final String _tmpVehicleSellerTypeServerKey;
          _tmpVehicleSellerTypeServerKey = _cursor.getString(_cursorIndexOfVehicleSellerTypeServerKey);
          final boolean _tmpHasUserSelectedDealerOrOwner;
          _tmpHasUserSelectedDealerOrOwner = _cursor.getInt(_cursorIndexOfHasUserSelectedDealerOrOwner) != 0;
          final boolean _tmpIsSoldByOwner;
          _tmpIsSoldByOwner = _cursor.getInt(_cursorIndexOfIsSoldByOwner) != 0;
          final boolean _tmpShouldPostAfterSignUpDealerProgram;
          _tmpShouldPostAfterSignUpDealerProgram = _cursor.getInt(_cursorIndexOfShouldPostAfterSignUpDealerProgram) != 0;
          final String _tmpPaywallPrice;
          _tmpPaywallPrice = _cursor.getString(_cursorIndexOfPaywallPrice);
          // Arguments follow the AutosItemPostEntity constructor order, which matches the column
          // order 28 to 47.
          _tmpAutosItemPost = new AutosItemPostEntity(_tmpPaywallSelectedOptionType,_tmpVehicleYear,_tmpVehicleMake,_tmpVehicleModel,_tmpVehicleName,_tmpVehicleId,_tmpVehicleVin,_tmpVehicleMiles,_tmpVehicleFeatures,_tmpVehicleFeaturesDisplayText,_tmpVehicleTitleStatusDisplayText,_tmpVehicleTitleStatusServerKey,_tmpVehicleColorDisplayText,_tmpVehicleColorServerKey,_tmpVehicleSellerTypeDisplayText,_tmpVehicleSellerTypeServerKey,_tmpHasUserSelectedDealerOrOwner,_tmpIsSoldByOwner,_tmpShouldPostAfterSignUpDealerProgram,_tmpPaywallPrice);
        }
        // The constructor takes shipping and autos right after locationName and before
        // timeTakenToPostItem, an order that differs from the column order. Keep these arguments
        // in step with the constructor signature, not with the INSERT column list.
        _result = new ItemPostEntity(_tmpDbId,_tmpItemId,_tmpUuid,_tmpIsEdit,_tmpTitle,_tmpCondition,_tmpCategoryId,_tmpCategoryName,_tmpCategoryEnforced,_tmpDescription,_tmpPrice,_tmpListingType,_tmpListingState,_tmpZipcode,_tmpLatitude,_tmpLongitude,_tmpShareToFacebook,_tmpLocationName,_tmpShippingItemPost,_tmpAutosItemPost,_tmpTimeTakenToPostItem,_tmpArePhotosStillUploadingAfterSubmit,_tmpPhotoUploadDurationInMs);
      } else {
        // No row stored: callers get null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a thrown mapping error. It closes the cursor and returns the
      // query object so it can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first posted-item row, or null when the table is empty.
  @Override
  public PostedItemEntity getPostedItem() {
    // No WHERE or ORDER BY; as with getItemPost, only the first cursor row is mapped.
    final String _sql = "SELECT * FROM PostedItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfPostedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedItemId");
      final int _cursorIndexOfPostedItemUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postedItemUrl");
      final int _cursorIndexOfPostedItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "postedItemTitle");
      final int _cursorIndexOfPostedItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "postedItemPrice");
      final int _cursorIndexOfConfirmationImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmationImageUrl");
      final PostedItemEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpPostedItemId;
        // postedItemId is read as a primitive long, so a NULL column would come back as 0.
        _tmpPostedItemId = _cursor.getLong(_cursorIndexOfPostedItemId);
        final String _tmpPostedItemUrl;
        _tmpPostedItemUrl = _cursor.getString(_cursorIndexOfPostedItemUrl);
        final String _tmpPostedItemTitle;
        _tmpPostedItemTitle = _cursor.getString(_cursorIndexOfPostedItemTitle);
        final String _tmpPostedItemPrice;
        _tmpPostedItemPrice = _cursor.getString(_cursorIndexOfPostedItemPrice);
        final String _tmpConfirmationImageUrl;
        _tmpConfirmationImageUrl = _cursor.getString(_cursorIndexOfConfirmationImageUrl);
        _result = new PostedItemEntity(_tmpDbId,_tmpPostedItemId,_tmpPostedItemUrl,_tmpPostedItemTitle,_tmpPostedItemPrice,_tmpConfirmationImageUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every photo not marked remote, in cursor order. An empty table or no match gives an
  // empty list, never null.
  @Override
  public List<ItemPostPhotoEntity> getLocalPhotos() {
    // Filters on remote = 0, the value bind writes for getRemote() == false.
    final String _sql = "SELECT * FROM ItemPostPhotoEntity WHERE remote = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfCompressedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedUri");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
      // The list is sized from the row count up front, so adding rows in the loop does not force
      // it to grow.
      final List<ItemPostPhotoEntity> _result = new ArrayList<ItemPostPhotoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and ends when
      // it returns false.
      while(_cursor.moveToNext()) {
        final ItemPostPhotoEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final String _tmpCompressedUri;
        _tmpCompressedUri = _cursor.getString(_cursorIndexOfCompressedUri);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item = new ItemPostPhotoEntity(_tmpId,_tmpUuid,_tmpUri,_tmpCompressedUri,_tmpRemote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Mirror of getLocalPhotos for photos with remote = 1; every item returned has remote true.
  @Override
  public List<ItemPostPhotoEntity> getRemotePhotos() {
    final String _sql = "SELECT * FROM ItemPostPhotoEntity WHERE remote = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfCompressedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedUri");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
      final List<ItemPostPhotoEntity> _result = new ArrayList<ItemPostPhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemPostPhotoEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final String _tmpCompressedUri;
        _tmpCompressedUri = _cursor.getString(_cursorIndexOfCompressedUri);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item = new ItemPostPhotoEntity(_tmpId,_tmpUuid,_tmpUri,_tmpCompressedUri,_tmpRemote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first upload status row, or null when none exists. Unset times stay null through
  // the isNull checks.
  @Override
  public PhotoUploadStatusEntity getPhotoUploadStatus() {
    final String _sql = "SELECT * FROM PhotoUploadStatusEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadIntentIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadIntentIdentifier");
      final int _cursorIndexOfUploadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStartTime");
      final int _cursorIndexOfUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDuration");
      final int _cursorIndexOfUploadSuccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSuccessTime");
      final PhotoUploadStatusEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        final String _tmpUploadIntentIdentifier;
        _tmpUploadIntentIdentifier = _cursor.getString(_cursorIndexOfUploadIntentIdentifier);
        final Long _tmpUploadStartTime;
        // Without this check a missing start time would read as 0, which a caller could take for a
        // real timestamp.
        if (_cursor.isNull(_cursorIndexOfUploadStartTime)) {
          _tmpUploadStartTime = null;
        } else {
          _tmpUploadStartTime = _cursor.getLong(_cursorIndexOfUploadStartTime);
        }
        final Long _tmpUploadDuration;
        if (_cursor.isNull(_cursorIndexOfUploadDuration)) {
          _tmpUploadDuration = null;
        } else {
          _tmpUploadDuration = _cursor.getLong(_cursorIndexOfUploadDuration);
        }
        final Long _tmpUploadSuccessTime;
        if (_cursor.isNull(_cursorIndexOfUploadSuccessTime)) {
          _tmpUploadSuccessTime = null;
        } else {
          _tmpUploadSuccessTime = _cursor.getLong(_cursorIndexOfUploadSuccessTime);
        }
        _result = new PhotoUploadStatusEntity(_tmpId,_tmpUploadStatus,_tmpUploadIntentIdentifier,_tmpUploadStartTime,_tmpUploadDuration,_tmpUploadSuccessTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first posting status row, or null when the table is empty.
  @Override
  public PostingItemStatusEntity getPostingItemStatus() {
    final String _sql = "SELECT * FROM PostingItemStatusEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPostConfirmationPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostConfirmationPending");
      final PostingItemStatusEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsPostConfirmationPending;
        // The stored 1 or 0 flag becomes true or false; any nonzero value counts as pending.
        _tmpIsPostConfirmationPending = _cursor.getInt(_cursorIndexOfIsPostConfirmationPending) != 0;
        _result = new PostingItemStatusEntity(_tmpId,_tmpIsPostConfirmationPending);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
