package com.tormero.board;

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
import com.tormero.fragment.OUQLBasicUserProfile;
import com.tormero.fragment.OUQLBoardItem;
import com.tormero.fragment.OUQLBoardItemCollection;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Apollo query for one page of the items on a board.
 */
public final class OUQLBoardItems implements Query<OUQLBoardItems.Data, OUQLBoardItems.Data, OUQLBoardItems.Variables> {
  public static final String QUERY_DOCUMENT = "query OUQLBoardItems($id: String!, $limit: Int = 50, $page: Int = 1) {\n"
      + "  board(id: $id) {\n"
      + "    __typename\n"
      + "    items(page: $page, limit: $limit) {\n"
      + "      __typename\n"
      + "      ...OUQLBoardItemCollection\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + OUQLBoardItemCollection.FRAGMENT_DEFINITION + "\n"
      + OUQLBoardItem.FRAGMENT_DEFINITION + "\n"
      + OUQLBasicUserProfile.FRAGMENT_DEFINITION;

  public static final OperationName OPERATION_NAME = () -> "OUQLBoardItems";

  private final Variables variables;

  public OUQLBoardItems(String id, Input<Integer> limit, Input<Integer> page) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(page, "page == null");
    variables = new Variables(id, limit, page);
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
    return "OUQLBoardItems";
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
    private final String id;
    private final Input<Integer> limit;
    private final Input<Integer> page;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * An absent optional input is left out of valueMap, so the default in QUERY_DOCUMENT applies.
     */
    Variables(String id, Input<Integer> limit, Input<Integer> page) {
      this.id = id;
      this.limit = limit;
      this.page = page;
      this.valueMap.put("id", id);
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
    }

    public String id() {
      return id;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<Integer> page() {
      return page;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return writer -> {
          writer.writeString("id", id);
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] responseFields = {
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Board board;

    public Data(Board board) {
      this.board = board;
    }

    public Board getBoard() {
      return this.board;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeObject(responseFields[0], board != null ? board.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Board board = reader.readObject(responseFields[0], boardFieldMapper::map);
        return new Data(board);
      }
    }
  }

  public static class Board {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("items", "items", new UnmodifiableMapBuilder<String, Object>(2)
          .put("page", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "page")
          .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final Items items;

    public Board(String __typename, Items items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String get__typename() {
      return this.__typename;
    }

    public Items getItems() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], items != null ? items.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Board> {
      final Items.Mapper itemsFieldMapper = new Items.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Items items = reader.readObject($responseFields[1], itemsFieldMapper::map);
        return new Board(__typename, items);
      }
    }
  }

  public static class Items {
      static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuBoardItems"))
      };

      final String __typename;
      private final Fragments fragments;

      public Items(String __typename, Fragments fragments) {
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
          final OUQLBoardItemCollection oUQLBoardItemCollection;

          public Fragments(OUQLBoardItemCollection oUQLBoardItemCollection) {
              this.oUQLBoardItemCollection = Utils.checkNotNull(oUQLBoardItemCollection, "oUQLBoardItemCollection == null");
          }

          public OUQLBoardItemCollection getOUQLBoardItemCollection() {
              return this.oUQLBoardItemCollection;
          }

          public ResponseFieldMarshaller marshaller() {
              return writer -> oUQLBoardItemCollection.marshaller().marshal(writer);
          }

          public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
              final OUQLBoardItemCollection.Mapper oUQLBoardItemCollectionFieldMapper = new OUQLBoardItemCollection.Mapper();

              /**
               * A conditional type outside OUQLBoardItemCollection.POSSIBLE_TYPES maps to null, which the
               * Fragments constructor rejects.
               */
              @Override
              public Fragments map(ResponseReader reader, String conditionalType) {
                  OUQLBoardItemCollection oUQLBoardItemCollection = null;
                  if (OUQLBoardItemCollection.POSSIBLE_TYPES.contains(conditionalType)) {
                      oUQLBoardItemCollection = oUQLBoardItemCollectionFieldMapper.map(reader);
                  }
                  return new Fragments(oUQLBoardItemCollection);
              }
          }
      }

      public static final class Mapper implements ResponseFieldMapper<Items> {
          final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

          @Override
          public Items map(ResponseReader reader) {
              final String __typename = reader.readString($responseFields[0]);
              final Fragments fragments = reader.readConditional($responseFields[1],
                  (conditionalType, r) -> fragmentsFieldMapper.map(r, conditionalType));
              return new Items(__typename, fragments);
          }
      }
  }

  public static final class Builder {
    private String id;
    private Input<Integer> limit = Input.absent();
    private Input<Integer> page = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder page(Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    public OUQLBoardItems build() {
      Utils.checkNotNull(id, "id == null");
      return new OUQLBoardItems(id, limit, page);
    }
  }
}
