package com.tormero.user;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.tormero.fragment.OUQLItem;
import com.tormero.fragment.OUQLItemCollection;
import com.tormero.fragment.OUQLUser;
import com.tormero.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Apollo query for a user profile together with the first page of the selling items of that user.
 */
public final class OUQLUserWithSellingItems implements Query<OUQLUserWithSellingItems.Data, OUQLUserWithSellingItems.Data, OUQLUserWithSellingItems.Variables> {
  public static final String QUERY_DOCUMENT = "query OUQLUserWithSellingItems($id: Long!, $imageQuality: String, $limit: Int = 50) {\n"
      + "  user(id: $id, imageQuality: $imageQuality) {\n"
      + "    __typename\n"
      + "    ...OUQLUser\n"
      + "  }\n"
      + "  sellingItems(userId: $id, limit: $limit) {\n"
      + "    __typename\n"
      + "    ...OUQLItemCollection\n"
      + "  }\n"
      + "}\n"
      + OUQLUser.FRAGMENT_DEFINITION + "\n"
      + OUQLItemCollection.FRAGMENT_DEFINITION + "\n"
      + OUQLItem.FRAGMENT_DEFINITION;

  public static final OperationName OPERATION_NAME = () -> "OUQLUserWithSellingItems";

  private final Variables variables;

  public OUQLUserWithSellingItems(Long id, Input<String> imageQuality, Input<Integer> limit) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imageQuality, "imageQuality == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new Variables(id, imageQuality, limit);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * No persisted-query id: the server receives the whole QUERY_DOCUMENT and matches the operation
   * by name.
   */
  @Override
  public String operationId() {
    return "OUQLUserWithSellingItems";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    private final Long id;
    private final Input<String> imageQuality;
    private final Input<Integer> limit;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * An absent optional input is left out of valueMap, so the default in QUERY_DOCUMENT applies.
     */
    Variables(Long id, Input<String> imageQuality, Input<Integer> limit) {
      this.id = id;
      this.imageQuality = imageQuality;
      this.limit = limit;
      this.valueMap.put("id", id);
      if (imageQuality.defined) {
        this.valueMap.put("imageQuality", imageQuality.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public Long id() {
      return id;
    }

    public Input<String> imageQuality() {
      return imageQuality;
    }

    public Input<Integer> limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return writer -> {
          writer.writeCustom("id", CustomType.LONG, id);
          if (imageQuality.defined) {
            writer.writeString("imageQuality", imageQuality.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] responseFields = {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
          .put("imageQuality", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "imageQuality")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sellingItems", "sellingItems", new UnmodifiableMapBuilder<String, Object>(2)
          .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final User user;
    final SellingItems sellingItems;

    public Data(User user, SellingItems sellingItems) {
      this.user = user;
      this.sellingItems = sellingItems;
    }

    public User getUser() {
      return this.user;
    }

    public SellingItems getSellingItems() {
      return this.sellingItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeObject(responseFields[0], user != null ? user.marshaller() : null);
        writer.writeObject(responseFields[1], sellingItems != null ? sellingItems.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final User.Mapper userFieldMapper = new User.Mapper();
      final SellingItems.Mapper sellingItemsFieldMapper = new SellingItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final User user = reader.readObject(responseFields[0], userFieldMapper::map);
        final SellingItems sellingItems = reader.readObject(responseFields[1], sellingItemsFieldMapper::map);
        return new Data(user, sellingItems);
      }
    }
  }

  public static class User {
      static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuUser"))
      };

      final String __typename;
      private final Fragments fragments;

      public User(String __typename, Fragments fragments) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      public String get__typename() {
          return this.__typename;
      }

      public Fragments getFragments() {
          return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
          return writer -> {
              writer.writeString($responseFields[0], __typename);
              fragments.marshaller().marshal(writer);
          };
      }

      public static class Fragments {
          final OUQLUser oUQLUser;

          public Fragments(OUQLUser oUQLUser) {
              this.oUQLUser = Utils.checkNotNull(oUQLUser, "oUQLUser == null");
          }

          public OUQLUser getOUQLUser() {
              return this.oUQLUser;
          }

          public ResponseFieldMarshaller marshaller() {
              return writer -> oUQLUser.marshaller().marshal(writer);
          }

          public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
              final OUQLUser.Mapper oUQLUserFieldMapper = new OUQLUser.Mapper();

              /**
               * A conditional type outside OUQLUser.POSSIBLE_TYPES maps to null, which the
               * Fragments constructor rejects.
               */
              @Override
              public Fragments map(ResponseReader reader, String conditionalType) {
                  OUQLUser oUQLUser = null;
                  if (OUQLUser.POSSIBLE_TYPES.contains(conditionalType)) {
                      oUQLUser = oUQLUserFieldMapper.map(reader);
                  }
                  return new Fragments(oUQLUser);
              }
          }
      }

      public static final class Mapper implements ResponseFieldMapper<User> {
          final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

          @Override
          public User map(ResponseReader reader) {
              final String __typename = reader.readString($responseFields[0]);
              final Fragments fragments = reader.readConditional($responseFields[1],
                  (conditionalType, r) -> fragmentsFieldMapper.map(r, conditionalType));
              return new User(__typename, fragments);
          }
      }
  }

  public static class SellingItems {
      static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuItemCollection"))
      };

      final String __typename;
      private final Fragments fragments;

      public SellingItems(String __typename, Fragments fragments) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      public String get__typename() {
          return this.__typename;
      }

      public Fragments getFragments() {
          return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
          return writer -> {
              writer.writeString($responseFields[0], __typename);
              fragments.marshaller().marshal(writer);
          };
      }

      public static class Fragments {
          final OUQLItemCollection oUQLItemCollection;

          public Fragments(OUQLItemCollection oUQLItemCollection) {
              this.oUQLItemCollection = Utils.checkNotNull(oUQLItemCollection, "oUQLItemCollection == null");
          }

          public OUQLItemCollection getOUQLItemCollection() {
              return this.oUQLItemCollection;
          }

          public ResponseFieldMarshaller marshaller() {
              return writer -> oUQLItemCollection.marshaller().marshal(writer);
          }

          public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
              final OUQLItemCollection.Mapper oUQLItemCollectionFieldMapper = new OUQLItemCollection.Mapper();

              /**
               * A conditional type outside OUQLItemCollection.POSSIBLE_TYPES maps to null, which the
               * Fragments constructor rejects.
               */
              @Override
              public Fragments map(ResponseReader reader, String conditionalType) {
                  OUQLItemCollection oUQLItemCollection = null;
                  if (OUQLItemCollection.POSSIBLE_TYPES.contains(conditionalType)) {
                      oUQLItemCollection = oUQLItemCollectionFieldMapper.map(reader);
                  }
                  return new Fragments(oUQLItemCollection);
              }
          }
      }

      public static final class Mapper implements ResponseFieldMapper<SellingItems> {
          final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

          @Override
          public SellingItems map(ResponseReader reader) {
              final String __typename = reader.readString($responseFields[0]);
              final Fragments fragments = reader.readConditional($responseFields[1],
                  (conditionalType, r) -> fragmentsFieldMapper.map(r, conditionalType));
              return new SellingItems(__typename, fragments);
          }
      }
  }

  public static final class Builder {
    private Long id;
    private Input<String> imageQuality = Input.absent();
    private Input<Integer> limit = Input.absent();

    Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder imageQuality(String imageQuality) {
      this.imageQuality = Input.fromNullable(imageQuality);
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public OUQLUserWithSellingItems build() {
      Utils.checkNotNull(id, "id == null");
      return new OUQLUserWithSellingItems(id, imageQuality, limit);
    }
  }
}
