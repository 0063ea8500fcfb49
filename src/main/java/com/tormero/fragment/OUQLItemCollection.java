package com.tormero.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One page of items with the cursor of the next page, as the OUQLItemCollection fragment selects it.
 */
public class OUQLItemCollection implements GraphqlFragment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("total", "total", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("pageSize", "pageSize", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nextPageCursor", "nextPageCursor", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final String FRAGMENT_DEFINITION = "fragment OUQLItemCollection on OuItemCollection {\n  __typename\n  total\n  pageSize\n  nextPageCursor\n  items {\n    __typename\n    ...OUQLItem\n  }\n}";

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuItemCollection"));

    final String __typename;
    final Integer total;
    final Integer pageSize;
    final String nextPageCursor;
    final List<Item> items;

    public OUQLItemCollection(String __typename, Integer total, Integer pageSize, String nextPageCursor, List<Item> items) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.total = total;
        this.pageSize = pageSize;
        this.nextPageCursor = nextPageCursor;
        this.items = items;
    }

    public String get__typename() {
        return this.__typename;
    }

    public Integer getTotal() {
        return this.total;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    /**
     * Null on the last page.
     */
    public String getNextPageCursor() {
        return this.nextPageCursor;
    }

    public List<Item> getItems() {
        return this.items;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString($responseFields[0], __typename);
            writer.writeInt($responseFields[1], total);
            writer.writeInt($responseFields[2], pageSize);
            writer.writeString($responseFields[3], nextPageCursor);
            writer.writeList($responseFields[4], items, (list, listItemWriter) -> {
                for (Item item : list) {
                    listItemWriter.writeObject(item.marshaller());
                }
            });
        };
    }

    public static final class Mapper implements ResponseFieldMapper<OUQLItemCollection> {
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        @Override
        public OUQLItemCollection map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Integer total = reader.readInt($responseFields[1]);
            final Integer pageSize = reader.readInt($responseFields[2]);
            final String nextPageCursor = reader.readString($responseFields[3]);
            final List<Item> items = reader.readList($responseFields[4],
                listItemReader -> listItemReader.readObject(itemFieldMapper::map));
            return new OUQLItemCollection(__typename, total, pageSize, nextPageCursor, items);
        }
    }

    public static class Item {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuItem"))
        };

        final String __typename;
        private final Fragments fragments;

        public Item(String __typename, Fragments fragments) {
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
                fragments.getOUQLItem().marshaller().marshal(writer);
            };
        }

        public static class Fragments {
            final OUQLItem oUQLItem;

            public Fragments(OUQLItem oUQLItem) {
                this.oUQLItem = Utils.checkNotNull(oUQLItem, "oUQLItem == null");
            }

            public OUQLItem getOUQLItem() {
                return this.oUQLItem;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final OUQLItem.Mapper oUQLItemFieldMapper = new OUQLItem.Mapper();

                @Override
                public Fragments map(ResponseReader reader, String conditionalType) {
                    OUQLItem oUQLItem = null;
                    if (OUQLItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        oUQLItem = oUQLItemFieldMapper.map(reader);
                    }
                    return new Fragments(Utils.checkNotNull(oUQLItem, "oUQLItem == null"));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Item> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = reader.readConditional($responseFields[1],
                    (ResponseReader.ConditionalTypeReader<Fragments>) (conditionalType, conditionalReader) ->
                        fragmentsFieldMapper.map(conditionalReader, conditionalType));
                return new Item(__typename, fragments);
            }
        }
    }
}
