/*
 * Holds one OuBoardItems selection as a value object that Apollo can read from a response and
 * write back. The selection has a __typename, a total count aliased from total_items, and lists of
 * items and actors. Mapper.map reads the four fields in $responseFields order and hands each list
 * element to Item.Mapper or Actor.Mapper. Those read the element's __typename, then pass the
 * element to a Fragments.Mapper that builds the nested OUQLBoardItem or OUQLBasicUserProfile.
 * marshaller() walks the same tree the other way, writing each field by the same index and letting
 * every element and fragment marshal itself into the shared writer. Each value class caches its
 * toString and hashCode on first use.
 */
package com.tormero.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OUQLBoardItemCollection implements GraphqlFragment {
    /**
     * The position of each entry is its identity: marshaller and Mapper both address fields only
     * by index 0 to 3, so reordering or inserting entries must change every use. Only __typename
     * is marked non-optional, which matches the constructor's null check.
     */
    final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalItems", "total_items", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * The alias "totalItems: total_items" is why $responseFields[1] has a response name that
     * differs from its field name. The two inner fragment spreads are what Item.Fragments and
     * Actor.Fragments hold.
     */
    public final static String FRAGMENT_DEFINITION = "fragment OUQLBoardItemCollection on OuBoardItems {\n  __typename\n  totalItems: total_items\n  items {\n    __typename\n    ...OUQLBoardItem\n  }\n  actors {\n    __typename\n    ...OUQLBasicUserProfile\n  }\n}";

    /**
     * Holds the single type name this fragment applies to. The nested Fragments mappers below test
     * a conditional type against another fragment's POSSIBLE_TYPES in the same way.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"OuBoardItems"}));

    final String __typename;

    /**
     * Boxed so that an absent count stays null instead of becoming 0.
     */
    final Integer totalItems;

    final List<Item> items;

    final List<Actor> actors;

    /**
     * Cached result of toString. Being volatile, a string cached by one thread is seen whole by
     * others. If two threads race, both build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash and cannot mark "not yet computed".
     * It is written after $hashCode so that a thread seeing true also sees the hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required, and a null one is rejected by checkNotNull. The lists are
     * stored as passed, not copied. Because toString and hashCode cache their first result,
     * changing a list after either is called leaves the cached values stale.
     */
    public OUQLBoardItemCollection(String __typename, Integer totalItems, List<Item> items, List<Actor> actors) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.totalItems = totalItems;
        this.items = items;
        this.actors = actors;
    }

    public String get__typename() {
        return this.__typename;
    }

    public Integer getTotalItems() {
        return this.totalItems;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public List<Actor> getActors() {
        return this.actors;
    }

    /**
     * Returns a fresh marshaller on each call. It reads this instance's fields at the time marshal
     * runs.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @SuppressWarnings("unchecked")
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], OUQLBoardItemCollection.this.__typename);
                writer.writeInt($responseFields[1], OUQLBoardItemCollection.this.totalItems);
                // writeList gives the list to this ListWriter. Each Item then writes its own
                // object through its marshaller, so the list entry carries the element's
                // __typename and fragment fields.
                writer.writeList($responseFields[2], OUQLBoardItemCollection.this.items, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Item item : (List<Item>) list) listItemWriter.writeObject(item.marshaller());
                    }
                });
                writer.writeList($responseFields[3], OUQLBoardItemCollection.this.actors, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Actor actor : (List<Actor>) list) listItemWriter.writeObject(actor.marshaller());
                    }
                });
            }
        };
    }

    public String toString() {
        if (this.$toString == null) {
            // Built once from the fields' own toString results, including every element of both
            // lists.
            this.$toString = "OUQLBoardItemCollection{" + "__typename=" + this.__typename + ", " + "totalItems=" + this.totalItems + ", " + "items=" + this.items + ", " + "actors=" + this.actors + "" + "}";
        }
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof OUQLBoardItemCollection) {
            OUQLBoardItemCollection that = (OUQLBoardItemCollection) o;
            // __typename is compared directly because the constructor guarantees it is non-null.
            // The three optional fields are compared null-safely, and the lists compare element by
            // element through each element's equals.
            return (this.__typename.equals(that.__typename)) && ((this.totalItems == null) ? (that.totalItems == null) : this.totalItems
                    .equals(that.totalItems)) && ((this.items == null) ? (that.items == null) : this.items.equals(that.items)) && ((this.actors == null) ? (that.actors == null) : this.actors
                    .equals(that.actors));
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Each field is folded in by multiplying by 1000003 and XORing its hash, with null
            // counting as 0. With every optional field null and a __typename hash of t, the result
            // is ((1000003 ^ t) * 1000003) * 1000003 * 1000003, wrapping on int overflow.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.totalItems == null) ? 0 : this.totalItems.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            h *= 1000003;
            h ^= (this.actors == null) ? 0 : this.actors.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Keeps one Item.Mapper and one Actor.Mapper and reuses them for every element of every
     * response it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<OUQLBoardItemCollection> {
        final OUQLBoardItemCollection.Item.Mapper itemFieldMapper = new OUQLBoardItemCollection.Item.Mapper();

        final OUQLBoardItemCollection.Actor.Mapper actorFieldMapper = new OUQLBoardItemCollection.Actor.Mapper();

        public OUQLBoardItemCollection map(ResponseReader reader) {
            String __typename = reader.readString(OUQLBoardItemCollection.$responseFields[0]);
            Integer totalItems = reader.readInt(OUQLBoardItemCollection.$responseFields[1]);
            // Three nested callbacks run for each list element: readList supplies a
            // ListItemReader, readObject turns it into an object reader, and itemFieldMapper maps
            // that object into an Item.
            List<Item> items = reader.readList(OUQLBoardItemCollection.$responseFields[2], new ResponseReader.ListReader<Item>() {
                public OUQLBoardItemCollection.Item read(ResponseReader.ListItemReader reader) {
                    return reader.readObject(new ResponseReader.ObjectReader<Item>() {
                        public OUQLBoardItemCollection.Item read(ResponseReader reader) {
                            return OUQLBoardItemCollection.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            List<Actor> actors = reader.readList(OUQLBoardItemCollection.$responseFields[3], new ResponseReader.ListReader<Actor>() {
                public OUQLBoardItemCollection.Actor read(ResponseReader.ListItemReader reader) {
                    return reader.readObject(new ResponseReader.ObjectReader<Actor>() {
                        public OUQLBoardItemCollection.Actor read(ResponseReader reader) {
                            return OUQLBoardItemCollection.Mapper.this.actorFieldMapper.map(reader);
                        }
                    });
                }
            });
            // A null __typename from the reader makes this constructor call fail.
            return new OUQLBoardItemCollection(__typename, totalItems, items, actors);
        }
    }

    /**
     * One element of the items list. It pairs the element's __typename with the OUQLBoardItem
     * fragment spread on it.
     */
    public static class Item {
        /**
         * Entry 0 reads the element's __typename. Entry 1 is a fragment condition restricted to
         * OuBoardItem, and it drives readConditional in Mapper.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"OuBoardItem"}))};

        final String __typename;

        private final OUQLBoardItemCollection.Item.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. A null fragments argument arises when Fragments.Mapper
         * finds no matching type, and it is rejected there before reaching this point.
         */
        public Item(String __typename, OUQLBoardItemCollection.Item.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String get__typename() {
            return this.__typename;
        }

        public OUQLBoardItemCollection.Item.Fragments getFragments() {
            return this.fragments;
        }

        /**
         * The fragment marshals into the same writer right after __typename, so its fields become
         * siblings of __typename in the element object rather than a nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(OUQLBoardItemCollection.Item.$responseFields[0], OUQLBoardItemCollection.Item.this.__typename);
                    OUQLBoardItemCollection.Item.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "" + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof OUQLBoardItemCollection.Item) {
                OUQLBoardItemCollection.Item that = (OUQLBoardItemCollection.Item)o;
                // Both fields are non-null by construction, so no null checks are needed.
                return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The same fold as the outer class over two fields: with hashes t and f, h =
                // ((1000003 ^ t) * 1000003) ^ f.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<OUQLBoardItemCollection.Item> {
            final OUQLBoardItemCollection.Item.Fragments.Mapper fragmentsFieldMapper = new OUQLBoardItemCollection.Item.Fragments.Mapper();

            public OUQLBoardItemCollection.Item map(ResponseReader reader) {
                String __typename = reader.readString(OUQLBoardItemCollection.Item.$responseFields[0]);
                // readConditional passes the element's type name to the callback as
                // conditionalType, together with a reader positioned on the same object. The
                // fragment therefore reads its fields from the element itself.
                OUQLBoardItemCollection.Item.Fragments fragments = reader.<OUQLBoardItemCollection.Item.Fragments>readConditional(OUQLBoardItemCollection.Item.$responseFields[1], new ResponseReader.ConditionalTypeReader<OUQLBoardItemCollection.Item.Fragments>() {
                    public OUQLBoardItemCollection.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return OUQLBoardItemCollection.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new OUQLBoardItemCollection.Item(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread on an item, here only OUQLBoardItem.
         */
        public static class Fragments {
            final OUQLBoardItem oUQLBoardItem;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(OUQLBoardItem oUQLBoardItem) {
                this.oUQLBoardItem = Utils.checkNotNull(oUQLBoardItem, "oUQLBoardItem == null");
            }

            public OUQLBoardItem getOUQLBoardItem() {
                return this.oUQLBoardItem;
            }

            /**
             * Delegates all writing to the fragment's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        OUQLBoardItem oUQLBoardItem = OUQLBoardItemCollection.Item.Fragments.this.oUQLBoardItem;
                        if (oUQLBoardItem != null) {
                            oUQLBoardItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "oUQLBoardItem=" + this.oUQLBoardItem + "" + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof OUQLBoardItemCollection.Item.Fragments) {
                    OUQLBoardItemCollection.Item.Fragments that = (OUQLBoardItemCollection.Item.Fragments)o;
                    return this.oUQLBoardItem.equals(that.oUQLBoardItem);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With one field the fold is a single step. For example, a fragment hash of 5
                    // gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.oUQLBoardItem.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Builds the fragment only when OUQLBoardItem.POSSIBLE_TYPES contains conditionalType.
             * Any other type leaves it null, and checkNotNull then rejects it, so such an element
             * fails mapping instead of producing an empty Fragments.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<OUQLBoardItemCollection.Item.Fragments> {
                final OUQLBoardItem.Mapper oUQLBoardItemFieldMapper = new OUQLBoardItem.Mapper();

                public OUQLBoardItemCollection.Item.Fragments map(ResponseReader reader, String conditionalType) {
                    OUQLBoardItem oUQLBoardItem = OUQLBoardItem.POSSIBLE_TYPES.contains(conditionalType) ? this.oUQLBoardItemFieldMapper.map(reader) : null;
                    return new OUQLBoardItemCollection.Item.Fragments(Utils.checkNotNull(oUQLBoardItem, "oUQLBoardItem == null"));
                }
            }
        }
    }

    /**
     * One element of the actors list. It mirrors Item but carries the OUQLBasicUserProfile
     * fragment.
     */
    public static class Actor {
        /**
         * Entry 1 limits the fragment condition to the OuUser type.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"OuUser"})) };

        final String __typename;

        private final OUQLBoardItemCollection.Actor.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The same rule as Item: both values are required.
         */
        public Actor(String __typename, OUQLBoardItemCollection.Actor.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String get__typename() {
            return this.__typename;
        }

        public OUQLBoardItemCollection.Actor.Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the profile fragment add its fields beside it in the same
         * actor object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(OUQLBoardItemCollection.Actor.$responseFields[0], OUQLBoardItemCollection.Actor.this.__typename);
                    OUQLBoardItemCollection.Actor.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Actor{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "" + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof OUQLBoardItemCollection.Actor) {
                OUQLBoardItemCollection.Actor that = (OUQLBoardItemCollection.Actor)o;
                // Both fields are guaranteed non-null by the constructor, so they are compared
                // directly.
                return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same two-field fold as Item, so an Item and an Actor with equal field
                // hashes also have equal hashes. equals still tells them apart by class.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<OUQLBoardItemCollection.Actor> {
            final OUQLBoardItemCollection.Actor.Fragments.Mapper fragmentsFieldMapper = new OUQLBoardItemCollection.Actor.Fragments.Mapper();

            /**
             * Reads __typename first, then resolves the fragment through readConditional with the
             * actor's type name as conditionalType.
             */
            public OUQLBoardItemCollection.Actor map(ResponseReader reader) {
                String __typename = reader.readString(OUQLBoardItemCollection.Actor.$responseFields[0]);
                OUQLBoardItemCollection.Actor.Fragments fragments = reader.<OUQLBoardItemCollection.Actor.Fragments>readConditional(OUQLBoardItemCollection.Actor.$responseFields[1], new ResponseReader.ConditionalTypeReader<OUQLBoardItemCollection.Actor.Fragments>() {
                    public OUQLBoardItemCollection.Actor.Fragments read(String conditionalType, ResponseReader reader) {
                        return OUQLBoardItemCollection.Actor.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new OUQLBoardItemCollection.Actor(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread on an actor, here only OUQLBasicUserProfile.
         */
        public static class Fragments {
            final OUQLBasicUserProfile oUQLBasicUserProfile;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(OUQLBasicUserProfile oUQLBasicUserProfile) {
                this.oUQLBasicUserProfile = Utils.checkNotNull(oUQLBasicUserProfile, "oUQLBasicUserProfile == null");
            }

            public OUQLBasicUserProfile getOUQLBasicUserProfile() {
                return this.oUQLBasicUserProfile;
            }

            /**
             * Writes nothing of its own; only the profile fragment's marshaller writes fields.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        OUQLBasicUserProfile oUQLBasicUserProfile = OUQLBoardItemCollection.Actor.Fragments.this.oUQLBasicUserProfile;
                        if (oUQLBasicUserProfile != null) {
                            oUQLBasicUserProfile.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "oUQLBasicUserProfile=" + this.oUQLBasicUserProfile + "" + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof OUQLBoardItemCollection.Actor.Fragments) {
                    OUQLBoardItemCollection.Actor.Fragments that = (OUQLBoardItemCollection.Actor.Fragments)o;
                    return this.oUQLBasicUserProfile.equals(that.oUQLBasicUserProfile);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // A profile hash of 0 gives 1000003, because XOR with 0 leaves the multiplied
                    // seed unchanged.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.oUQLBasicUserProfile.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<OUQLBoardItemCollection.Actor.Fragments> {
                final OUQLBasicUserProfile.Mapper oUQLBasicUserProfileFieldMapper = new OUQLBasicUserProfile.Mapper();

                /**
                 * A conditionalType missing from OUQLBasicUserProfile.POSSIBLE_TYPES yields null,
                 * which checkNotNull rejects, so every mapped Actor carries a profile.
                 */
                public OUQLBoardItemCollection.Actor.Fragments map(ResponseReader reader, String conditionalType) {
                    OUQLBasicUserProfile oUQLBasicUserProfile = OUQLBasicUserProfile.POSSIBLE_TYPES.contains(conditionalType) ? this.oUQLBasicUserProfileFieldMapper.map(reader) : null;
                    return new OUQLBoardItemCollection.Actor.Fragments(Utils.checkNotNull(oUQLBasicUserProfile, "oUQLBasicUserProfile == null"));
                }
            }
        }
    }
}
