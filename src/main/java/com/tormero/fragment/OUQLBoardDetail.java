package com.tormero.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A board as the OUQLBoardDetail fragment selects it: name, quick-save flag, the viewer's access
 * level, owner, collaborators, and one page of its items (the page and limit variables of the
 * query that spreads it).
 */
public class OUQLBoardDetail implements GraphqlFragment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isQuickSave", "is_quick_save", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("accessLevel", "access_level", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("owner", "owner", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("collaborators", "collaborators", null, true, Collections.<ResponseField.Condition>emptyList()),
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

    public static final String FRAGMENT_DEFINITION = "fragment OUQLBoardDetail on OuBoard {\n  __typename\n  id\n  name\n  isQuickSave: is_quick_save\n  accessLevel: access_level\n  owner {\n    __typename\n    ...OUQLBasicUserProfile\n  }\n  collaborators {\n    __typename\n    ...OUQLBasicUserProfile\n  }\n  items(page: $page, limit: $limit) {\n    __typename\n    ...OUQLBoardItemCollection\n  }\n}";

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuBoard"));

    final String __typename;
    final String id;
    final String name;
    final Boolean isQuickSave;
    final int accessLevel;
    final Owner owner;
    final List<Collaborator> collaborators;
    final Items items;

    public OUQLBoardDetail(String __typename, String id, String name, Boolean isQuickSave, int accessLevel,
            Owner owner, List<Collaborator> collaborators, Items items) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.isQuickSave = isQuickSave;
        this.accessLevel = accessLevel;
        this.owner = owner;
        this.collaborators = collaborators;
        this.items = items;
    }

    public String get__typename() {
        return this.__typename;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getIsQuickSave() {
        return this.isQuickSave;
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public List<Collaborator> getCollaborators() {
        return this.collaborators;
    }

    public Items getItems() {
        return this.items;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString($responseFields[0], __typename);
            writer.writeString($responseFields[1], id);
            writer.writeString($responseFields[2], name);
            writer.writeBoolean($responseFields[3], isQuickSave);
            writer.writeInt($responseFields[4], accessLevel);
            writer.writeObject($responseFields[5], owner != null ? owner.marshaller() : null);
            writer.writeList($responseFields[6], collaborators, (list, listItemWriter) -> {
                for (Collaborator collaborator : list) {
                    listItemWriter.writeObject(collaborator.marshaller());
                }
            });
            writer.writeObject($responseFields[7], items != null ? items.marshaller() : null);
        };
    }

    public static final class Mapper implements ResponseFieldMapper<OUQLBoardDetail> {
        final Owner.Mapper ownerFieldMapper = new Owner.Mapper();
        final Collaborator.Mapper collaboratorFieldMapper = new Collaborator.Mapper();
        final Items.Mapper itemsFieldMapper = new Items.Mapper();

        @Override
        public OUQLBoardDetail map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String id = reader.readString($responseFields[1]);
            final String name = reader.readString($responseFields[2]);
            final Boolean isQuickSave = reader.readBoolean($responseFields[3]);
            final int accessLevel = reader.readInt($responseFields[4]);
            final Owner owner = reader.readObject($responseFields[5], ownerFieldMapper::map);
            final List<Collaborator> collaborators = reader.readList($responseFields[6],
                listItemReader -> listItemReader.readObject(collaboratorFieldMapper::map));
            final Items items = reader.readObject($responseFields[7], itemsFieldMapper::map);
            return new OUQLBoardDetail(__typename, id, name, isQuickSave, accessLevel, owner, collaborators, items);
        }
    }

    public static class Owner {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuUser"))
        };

        final String __typename;
        private final Fragments fragments;

        public Owner(String __typename, Fragments fragments) {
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
            final OUQLBasicUserProfile oUQLBasicUserProfile;

            public Fragments(OUQLBasicUserProfile oUQLBasicUserProfile) {
                this.oUQLBasicUserProfile = Utils.checkNotNull(oUQLBasicUserProfile, "oUQLBasicUserProfile == null");
            }

            public OUQLBasicUserProfile getOUQLBasicUserProfile() {
                return this.oUQLBasicUserProfile;
            }

            public ResponseFieldMarshaller marshaller() {
                return writer -> oUQLBasicUserProfile.marshaller().marshal(writer);
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final OUQLBasicUserProfile.Mapper oUQLBasicUserProfileFieldMapper = new OUQLBasicUserProfile.Mapper();

                /**
                 * A conditional type outside OUQLBasicUserProfile.POSSIBLE_TYPES maps to null, which the
                 * Fragments constructor rejects.
                 */
                @Override
                public Fragments map(ResponseReader reader, String conditionalType) {
                    OUQLBasicUserProfile oUQLBasicUserProfile = null;
                    if (OUQLBasicUserProfile.POSSIBLE_TYPES.contains(conditionalType)) {
                        oUQLBasicUserProfile = oUQLBasicUserProfileFieldMapper.map(reader);
                    }
                    return new Fragments(oUQLBasicUserProfile);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Owner> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Owner map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = reader.readConditional($responseFields[1],
                    (conditionalType, r) -> fragmentsFieldMapper.map(r, conditionalType));
                return new Owner(__typename, fragments);
            }
        }
    }

    public static class Collaborator {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList("OuUser"))
        };

        final String __typename;
        private final Fragments fragments;

        public Collaborator(String __typename, Fragments fragments) {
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
            final OUQLBasicUserProfile oUQLBasicUserProfile;

            public Fragments(OUQLBasicUserProfile oUQLBasicUserProfile) {
                this.oUQLBasicUserProfile = Utils.checkNotNull(oUQLBasicUserProfile, "oUQLBasicUserProfile == null");
            }

            public OUQLBasicUserProfile getOUQLBasicUserProfile() {
                return this.oUQLBasicUserProfile;
            }

            public ResponseFieldMarshaller marshaller() {
                return writer -> oUQLBasicUserProfile.marshaller().marshal(writer);
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final OUQLBasicUserProfile.Mapper oUQLBasicUserProfileFieldMapper = new OUQLBasicUserProfile.Mapper();

                /**
                 * A conditional type outside OUQLBasicUserProfile.POSSIBLE_TYPES maps to null, which the
                 * Fragments constructor rejects.
                 */
                @Override
                public Fragments map(ResponseReader reader, String conditionalType) {
                    OUQLBasicUserProfile oUQLBasicUserProfile = null;
                    if (OUQLBasicUserProfile.POSSIBLE_TYPES.contains(conditionalType)) {
                        oUQLBasicUserProfile = oUQLBasicUserProfileFieldMapper.map(reader);
                    }
                    return new Fragments(oUQLBasicUserProfile);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Collaborator> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Collaborator map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = reader.readConditional($responseFields[1],
                    (conditionalType, r) -> fragmentsFieldMapper.map(r, conditionalType));
                return new Collaborator(__typename, fragments);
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
}
