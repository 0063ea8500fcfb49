/*
 * Builds a GraphQL query for one page of the items a user is selling, and turns the response into
 * value objects. A caller sets a required id and an optional limit and pageCursor, either through
 * Builder or through the constructor. Variables records which optional values were set, so only
 * those are sent. On a response, Data.Mapper reads the sellingItems object and SellingItems.Mapper
 * reads its __typename. It then passes the conditional fragment to Fragments.Mapper, which hands
 * off to OUQLItemCollection.Mapper. Each marshaller walks the same chain in reverse to write the
 * objects back out.
 */
package com.tormero.item;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.tormero.fragment.OUQLItemCollection;
import com.tormero.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OUQLSellingItems implements Query<OUQLSellingItems.Data, OUQLSellingItems.Data, OUQLSellingItems.Variables> {
  public static final String OPERATION_ID = "0abeb39d6da2d5a0f538f990023ea2897d500ca840e29836bb1b04c860a26659";

  /**
   * The server applies the declared defaults only to variables that are left out of the request.
   * Variables omits absent Inputs, so a query built without a limit gets a limit of 50 from this
   * document. The alias locationName means the response carries that key, not location_name.
   */
  public static final String QUERY_DOCUMENT = "query OUQLSellingItems($id: Long!, $limit: Int = 50, $pageCursor: String = null) {\n"
      + "  sellingItems(userId: $id, limit: $limit, pageCursor: $pageCursor) {\n"
      + "    __typename\n"
      + "    ...OUQLItemCollection\n"
      + "  }\n"
      + "}\n"
      + "fragment OUQLItemCollection on OuItemCollection {\n"
      + "  __typename\n"
      + "  total\n"
      + "  pageSize\n"
      + "  nextPageCursor\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...OUQLItem\n"
      + "  }\n"
      + "}\n"
      + "fragment OUQLItem on OuItem {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  locationName: location_name\n"
      + "  price\n"
      + "  owner {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  state\n"
      + "  photos {\n"
      + "    __typename\n"
      + "    uuid\n"
      + "    images {\n"
      + "      __typename\n"
      + "      detail {\n"
      + "        __typename\n"
      + "        url\n"
      + "        width\n"
      + "        height\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OUQLSellingItems";
    }
  };

  private final Variables variables;

  /**
   * All three arguments must be non-null. An unset optional value is passed as Input.absent(),
   * never as null, so a null Input fails here at construction.
   */
  public OUQLSellingItems(Long id, Input<Integer> limit,
      Input<String> pageCursor) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(pageCursor, "pageCursor == null");
    variables = new Variables(id, limit, pageCursor);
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

  @Override
  public String operationId() {
    return OPERATION_ID;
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

    private final Input<Integer> limit;

    private final Input<String> pageCursor;

    /**
     * A LinkedHashMap keeps the keys in insertion order (id, then limit, then pageCursor). The map
     * is filled once in the constructor and never changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Long id, Input<Integer> limit, Input<String> pageCursor) {
      this.id = id;
      this.limit = limit;
      this.pageCursor = pageCursor;
      this.valueMap.put("id", id);
      // The defined flag separates "not set" from "set to null". For example,
      // builder().id(7L).pageCursor(null) yields the map {id=7, pageCursor=null}: the null cursor
      // is sent explicitly, while the unset limit is left out.
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (pageCursor.defined) {
        this.valueMap.put("pageCursor", pageCursor.value);
      }
    }

    public Long id() {
      return id;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<String> pageCursor() {
      return pageCursor;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove the variables that marshal()
      // writes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The id is written as the LONG custom scalar, so the adapter registered for that type
          // serializes it. Optional values are written under the same defined checks as in the
          // constructor, which keeps the wire form in step with valueMap().
          writer.writeCustom("id", CustomType.LONG, id);
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (pageCursor.defined) {
            writer.writeString("pageCursor", pageCursor.value);
          }
        }
      };
    }
  }

  public static class SellingItems {
    /**
     * The order of this array is relied on. Entry 0 reads the plain __typename. Entry 1 is a
     * fragment field whose type condition lists OuItemCollection, and the reader passes the
     * typename to the conditional reader that builds Fragments.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuItemCollection"))
    };

    final String __typename;

    private final Fragments fragments;

    /**
     * toString and hashCode are computed lazily and cached. Concurrent first calls may both
     * compute the value, but the fields are final, so both get the same result.
     */
    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    public SellingItems(String __typename, Fragments fragments) {
      // Both values are required. A response whose type does not match the fragment already fails
      // in Fragments.Mapper, before this constructor is reached.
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
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The fragment writes its fields into the same writer at this object's level, not
          // nested, in the same way the query spreads ...OUQLItemCollection.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "SellingItems{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SellingItems) {
        SellingItems that = (SellingItems) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because hashCodeValue starts at 0, and 0 can also be a real
      // hash. The value is built as h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash,
      // so both fields count and their order matters.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static class Fragments {
      final OUQLItemCollection oUQLItemCollection;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(OUQLItemCollection oUQLItemCollection) {
        this.oUQLItemCollection = Utils.checkNotNull(oUQLItemCollection, "oUQLItemCollection == null");
      }

      public OUQLItemCollection getOUQLItemCollection() {
        return this.oUQLItemCollection;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final OUQLItemCollection $oUQLItemCollection = oUQLItemCollection;
            if ($oUQLItemCollection != null) {
              $oUQLItemCollection.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "oUQLItemCollection=" + oUQLItemCollection
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.oUQLItemCollection.equals(that.oUQLItemCollection);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= oUQLItemCollection.hashCode();
          hashCodeValue = h;
          hashCodeMemoized = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final OUQLItemCollection.Mapper oUQLItemCollectionFieldMapper = new OUQLItemCollection.Mapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          OUQLItemCollection oUQLItemCollection = null;
          // The fragment is read only when the runtime type is one of the collection's possible
          // types. Otherwise the collection stays null and the checkNotNull call throws, which
          // fails the whole parse of a sellingItems object of any other type.
          if (OUQLItemCollection.POSSIBLE_TYPES.contains(conditionalType)) {
            oUQLItemCollection = oUQLItemCollectionFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(oUQLItemCollection, "oUQLItemCollection == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SellingItems> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SellingItems map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // readConditional calls back with the __typename value read for this object, and that
        // value becomes the conditionalType tested in Fragments.Mapper.
        final Fragments fragments = reader.readConditional(responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new SellingItems(__typename, fragments);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument maps to a variable reference, and the reader resolves it against Variables
     * when it builds the field's cache key. The true flag marks sellingItems as optional, so a
     * response may carry null here.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("sellingItems", "sellingItems", new UnmodifiableMapBuilder<String, Object>(3)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("pageCursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageCursor")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SellingItems sellingItems;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeMemoized;

    /**
     * There is no null check here, unlike in SellingItems, because the field is optional. The
     * marshaller, equals and hashCode each treat a null value explicitly.
     */
    public Data(SellingItems sellingItems) {
      this.sellingItems = sellingItems;
    }

    public SellingItems getSellingItems() {
      return this.sellingItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When sellingItems is null, a null marshaller is passed, so the field is written as
          // null rather than skipped.
          writer.writeObject(responseFields[0], sellingItems != null ? sellingItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "sellingItems=" + sellingItems
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null sellingItems are equal. This matches hashCode, which uses 0
        // for a null value.
        return (this.sellingItems == null) ? (that.sellingItems == null) : this.sellingItems.equals(that.sellingItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sellingItems == null) ? 0 : sellingItems.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SellingItems.Mapper sellingItemsFieldMapper = new SellingItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader points at the sellingItems object, and SellingItems.Mapper reads the
        // __typename and fragment from it.
        final SellingItems sellingItems = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<SellingItems>() {
          @Override
          public SellingItems read(ResponseReader reader) {
            return sellingItemsFieldMapper.map(reader);
          }
        });
        return new Data(sellingItems);
      }
    }
  }

  /**
   * Both optional fields start as absent, so a query built with only an id sends just the id and
   * relies on the document's defaults.
   */
  public static final class Builder {
    private Long id;

    private Input<Integer> limit = Input.absent();

    private Input<String> pageCursor = Input.absent();

    Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * Passing null gives a defined Input holding null, which sends an explicit null rather than
     * omitting the value. To omit limit again, call limitInput(Input.absent()).
     */
    public Builder limit(Integer limit) {
      this.limit = Input.<Integer>fromNullable(limit);
      return this;
    }

    public Builder pageCursor(String pageCursor) {
      this.pageCursor = Input.<String>fromNullable(pageCursor);
      return this;
    }

    /**
     * These variants take an Input directly, which lets a caller choose absent or explicit null.
     * The Input itself must not be null.
     */
    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder pageCursorInput(Input<String> pageCursor) {
      this.pageCursor = Utils.checkNotNull(pageCursor, "pageCursor == null");
      return this;
    }

    public OUQLSellingItems build() {
      // id is the only value that must be set before build. The limit and pageCursor Inputs are
      // always non-null at this point, because the setters replace them but never set them to
      // null.
      Utils.checkNotNull(id, "id == null");
      return new OUQLSellingItems(id, limit, pageCursor);
    }
  }
}
