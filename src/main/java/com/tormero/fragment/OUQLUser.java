/*
 * Decodes, holds and re-encodes the GraphQL fragment OUQLUser on type OuUser as a tree of value
 * objects with final fields, one nested static class per selected object type. Each class keeps a
 * $responseFields table. Its Mapper reads fields from a ResponseReader at those indexes, and its
 * marshaller() writes them to a ResponseWriter at the same indexes. The top-level Mapper holds one
 * child mapper per nested object or list element type and calls them as the reader reaches each
 * field. Every class requires a non-null __typename and caches its toString and hashCode on first
 * use.
 */
package com.tormero.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.tormero.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds one decoded OuUser selection as thirty-one values in $responseFields order. Of these, only
 * __typename and id may be null-free; every other value may be null. Instances come from
 * Mapper.map or the public constructor and go back out through marshaller(). The nested classes
 * below are the object types reached through rating, publicLocation, backgroundImage, the four
 * lists and c2cPhoneNumber.
 */
public class OUQLUser implements GraphqlFragment {

    /**
     * Field descriptors for the fragment. The first argument is the key used in the response (the
     * alias from FRAGMENT_DEFINITION), the second is the schema field name, and the boolean marks
     * the value optional. Both marshaller() and Mapper.map address entries by position, so
     * inserting or reordering an entry shifts every later index in both places. For example,
     * swapping entries 11 and 12 would make map call readInt with the bio descriptor.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, Collections.emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.emptyList()),
            ResponseField.forString("avatarNormal", "avatar_normal", null, true, Collections.emptyList()),
            ResponseField.forString("avatarExtraLarge", "avatar_extra_large", null, true, Collections.emptyList()),
            ResponseField.forString("joined", "joined", null, true, Collections.emptyList()),
            ResponseField.forObject("rating", "rating", null, true, Collections.emptyList()),
            ResponseField.forString("publicLocationName", "public_location_name", null, true, Collections.emptyList()),
            ResponseField.forObject("publicLocation", "public_location", null, true, Collections.emptyList()),
            ResponseField.forObject("backgroundImage", "background_image", null, true, Collections.emptyList()),
            ResponseField.forInt("following", "following", null, true, Collections.emptyList()),
            ResponseField.forInt("followers", "followers", null, true, Collections.emptyList()),
            ResponseField.forString("bio", "bio", null, true, Collections.emptyList()),
            ResponseField.forString("responseTime", "response_time", null, true, Collections.emptyList()),
            ResponseField.forBoolean("usesDefaultAvatar", "uses_default_avatar", null, true, Collections.emptyList()),
            ResponseField.forString("lastActive", "last_active", null, true, Collections.emptyList()),
            ResponseField.forList("connectionCards", "connection_cards", null, true, Collections.emptyList()),
            ResponseField.forObject("reviewSummary", "review_summary", null, true, Collections.emptyList()),
            ResponseField.forList("reviews", "reviews", null, true, Collections.emptyList()),
            ResponseField.forList("openingHours", "opening_hours", null, true, Collections.emptyList()),
            ResponseField.forList("badges", "badges", null, true, Collections.emptyList()),
            ResponseField.forString("websiteLink", "website_link", null, true, Collections.emptyList()),
            ResponseField.forObject("c2cPhoneNumber", "c2c_phone_number", null, true, Collections.emptyList()),
            ResponseField.forBoolean("hasFacebook", "has_facebook", null, true, Collections.emptyList()),
            ResponseField.forBoolean("paymentsVerified", "payments_verified", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isTruyouMember", "is_truyou_member", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isAutosDealer", "is_autos_dealer", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isSmallBusiness", "is_small_business", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isEmailVerified", "is_email_verified", null, true, Collections.emptyList()),
            ResponseField.forBoolean("potentialAutosSeller", "potential_autos_seller", null, true, Collections.emptyList()),
            ResponseField.forBoolean("isPhoneNumberVerified", "is_phone_number_verified", null, true, Collections.emptyList())
    };

    /**
     * GraphQL source of the selection that this class decodes. Each alias here, such as
     * avatarNormal: avatar_normal, must match the response name of the corresponding
     * $responseFields entry. Every nested selection asks for __typename because each nested class
     * rejects a null __typename in its constructor.
     */
    public static final String FRAGMENT_DEFINITION =
            "fragment OUQLUser on OuUser {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  avatarNormal: avatar_normal\n"
                    + "  avatarExtraLarge: avatar_extra_large\n"
                    + "  joined\n"
                    + "  rating {\n"
                    + "    __typename\n"
                    + "    average\n"
                    + "    count\n"
                    + "  }\n"
                    + "  publicLocationName: public_location_name\n"
                    + "  publicLocation: public_location {\n"
                    + "    __typename\n"
                    + "    formattedAddress: formatted_address\n"
                    + "    latitude\n"
                    + "    longitude\n"
                    + "  }\n"
                    + "  backgroundImage: background_image {\n"
                    + "    __typename\n"
                    + "    small {\n"
                    + "      __typename\n"
                    + "      url\n"
                    + "      width\n"
                    + "      height\n"
                    + "    }\n"
                    + "    medium {\n"
                    + "      __typename\n"
                    + "      url\n"
                    + "      width\n"
                    + "      height\n"
                    + "    }\n"
                    + "    large {\n"
                    + "      __typename\n"
                    + "      url\n"
                    + "      width\n"
                    + "      height\n"
                    + "    }\n"
                    + "  }\n"
                    + "  following\n"
                    + "  followers\n"
                    + "  bio\n"
                    + "  responseTime: response_time\n"
                    + "  usesDefaultAvatar: uses_default_avatar\n"
                    + "  lastActive: last_active\n"
                    + "  connectionCards: connection_cards {\n"
                    + "    __typename\n"
                    + "    actionPath: action_path\n"
                    + "    text\n"
                    + "    icon\n"
                    + "    tileIcons: tile_icons\n"
                    + "  }\n"
                    + "  reviewSummary: review_summary {\n"
                    + "    __typename\n"
                    + "    sectionLabel: section_label\n"
                    + "    transactionStats: transaction_stats {\n"
                    + "      __typename\n"
                    + "      name\n"
                    + "      value\n"
                    + "    }\n"
                    + "    ratingsAttributes: ratings_attributes {\n"
                    + "      __typename\n"
                    + "      value\n"
                    + "      count\n"
                    + "    }\n"
                    + "  }\n"
                    + "  reviews {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    average\n"
                    + "    readMoreUrl: read_more_url\n"
                    + "    attributionIcon: attribution_icon\n"
                    + "    userReviews: user_reviews {\n"
                    + "      __typename\n"
                    + "      text\n"
                    + "      profilePhotoUrl: profile_photo_url\n"
                    + "    }\n"
                    + "  }\n"
                    + "  openingHours: opening_hours {\n"
                    + "    __typename\n"
                    + "    day\n"
                    + "    hours\n"
                    + "  }\n"
                    + "  badges {\n"
                    + "    __typename\n"
                    + "    tooltipText: tooltip_text\n"
                    + "    tooltipTappableText: tooltip_tappable_text\n"
                    + "    actionPath: action_path\n"
                    + "    label\n"
                    + "    icon\n"
                    + "    type\n"
                    + "  }\n"
                    + "  websiteLink: website_link\n"
                    + "  c2cPhoneNumber: c2c_phone_number {\n"
                    + "    __typename\n"
                    + "    nationalNumber: national_number\n"
                    + "    countryCode: country_code\n"
                    + "  }\n"
                    + "  hasFacebook: has_facebook\n"
                    + "  paymentsVerified: payments_verified\n"
                    + "  isTruyouMember: is_truyou_member\n"
                    + "  isAutosDealer: is_autos_dealer\n"
                    + "  isSmallBusiness: is_small_business\n"
                    + "  isEmailVerified: is_email_verified\n"
                    + "  potentialAutosSeller: potential_autos_seller\n"
                    + "  isPhoneNumberVerified: is_phone_number_verified\n"
                    + "}";

    /**
     * Schema types this fragment can apply to, here only OuUser. The list is wrapped unmodifiable,
     * so callers cannot add types at run time.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuUser"
    ));

    /**
     * Concrete GraphQL type name taken from the response. It is never null after construction,
     * which lets equals and hashCode call methods on it without a null guard.
     */
    final String __typename;

    /**
     * Declared with CustomType.LONG and optional=false in the descriptors, so it is always
     * present. It is a boxed Long, so equals compares numeric values rather than references.
     */
    final Long id;

    final String name;

    final String avatarNormal;

    final String avatarExtraLarge;

    final String joined;

    /**
     * Null when the response had no rating object; otherwise it is built by Rating.Mapper during
     * map.
     */
    final Rating rating;

    final String publicLocationName;

    final PublicLocation publicLocation;

    /**
     * May be null as a whole, and each of its three size variants may also be null independently.
     */
    final BackgroundImage backgroundImage;

    /**
     * Boxed so that a missing count stays null instead of turning into zero.
     */
    final Integer following;

    final Integer followers;

    final String bio;

    final String responseTime;

    final Boolean usesDefaultAvatar;

    final String lastActive;

    /**
     * List reference kept exactly as passed in. Null means the field was absent, which equals
     * treats as different from an empty list.
     */
    final List<ConnectionCard> connectionCards;

    final ReviewSummary reviewSummary;

    final List<Review> reviews;

    final List<OpeningHour> openingHours;

    final List<Badge> badges;

    final String websiteLink;

    final C2cPhoneNumber c2cPhoneNumber;

    /**
     * The Boolean flags from here on are tri-state: true, false, or null when the response left
     * the field out.
     */
    final Boolean hasFacebook;

    final Boolean paymentsVerified;

    final Boolean isTruyouMember;

    final Boolean isAutosDealer;

    final Boolean isSmallBusiness;

    final Boolean isEmailVerified;

    final Boolean potentialAutosSeller;

    final Boolean isPhoneNumberVerified;

    /**
     * Lazily built result of toString. It is volatile so a string stored by one thread is seen by
     * others, and transient so the cache is not treated as part of the object's state.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A computed hash of 0 is legitimate,
     * which is why a separate flag exists instead of testing this field for 0.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written. Because both are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes every value in $responseFields order. Only __typename and id are checked; the other
     * arguments, lists included, are stored as given. Lists passed in should therefore not be
     * changed afterwards, since toString and hashCode cache results computed from them.
     */
    public OUQLUser(String __typename, Long id, String name, String avatarNormal, String avatarExtraLarge,
                String joined, Rating rating, String publicLocationName,
                PublicLocation publicLocation, BackgroundImage backgroundImage, Integer following,
                Integer followers, String bio, String responseTime, Boolean usesDefaultAvatar, String lastActive,
                List<ConnectionCard> connectionCards, ReviewSummary reviewSummary, List<Review> reviews,
                List<OpeningHour> openingHours, List<Badge> badges, String websiteLink,
                C2cPhoneNumber c2cPhoneNumber, Boolean hasFacebook, Boolean paymentsVerified, Boolean isTruyouMember,
                Boolean isAutosDealer, Boolean isSmallBusiness, Boolean isEmailVerified, Boolean potentialAutosSeller,
                Boolean isPhoneNumberVerified) {
        // Rejects null with the given message, matching the optional=false flag on these two
        // descriptors. If a reader yields null for either value, Mapper.map fails at this point
        // instead of returning an object.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        // The remaining fields accept null, mirroring the optional=true flag on their descriptors.
        this.name = name;
        this.avatarNormal = avatarNormal;
        this.avatarExtraLarge = avatarExtraLarge;
        this.joined = joined;
        this.rating = rating;
        this.publicLocationName = publicLocationName;
        this.publicLocation = publicLocation;
        this.backgroundImage = backgroundImage;
        this.following = following;
        this.followers = followers;
        this.bio = bio;
        this.responseTime = responseTime;
        this.usesDefaultAvatar = usesDefaultAvatar;
        this.lastActive = lastActive;
        // Lists are assigned without copying, so this object and the caller share the same list
        // instance.
        this.connectionCards = connectionCards;
        this.reviewSummary = reviewSummary;
        this.reviews = reviews;
        this.openingHours = openingHours;
        this.badges = badges;
        this.websiteLink = websiteLink;
        this.c2cPhoneNumber = c2cPhoneNumber;
        this.hasFacebook = hasFacebook;
        this.paymentsVerified = paymentsVerified;
        this.isTruyouMember = isTruyouMember;
        this.isAutosDealer = isAutosDealer;
        this.isSmallBusiness = isSmallBusiness;
        this.isEmailVerified = isEmailVerified;
        this.potentialAutosSeller = potentialAutosSeller;
        this.isPhoneNumberVerified = isPhoneNumberVerified;
    }

    /**
     * Never null, because the constructor rejects null.
     */
    public String get__typename() {
        return this.__typename;
    }

    /**
     * Never null. Its hash is Long.hashCode, so an id of 42 contributes exactly 42 to hashCode.
     */
    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatarNormal() {
        return this.avatarNormal;
    }

    public String getAvatarExtraLarge() {
        return this.avatarExtraLarge;
    }

    public String getJoined() {
        return this.joined;
    }

    public Rating getRating() {
        return this.rating;
    }

    public String getPublicLocationName() {
        return this.publicLocationName;
    }

    public PublicLocation getPublicLocation() {
        return this.publicLocation;
    }

    public BackgroundImage getBackgroundImage() {
        return this.backgroundImage;
    }

    /**
     * May be null. Unboxing the result into an int without a check throws NullPointerException.
     */
    public Integer getFollowing() {
        return this.following;
    }

    public Integer getFollowers() {
        return this.followers;
    }

    public String getBio() {
        return this.bio;
    }

    public String getResponseTime() {
        return this.responseTime;
    }

    public Boolean getUsesDefaultAvatar() {
        return this.usesDefaultAvatar;
    }

    public String getLastActive() {
        return this.lastActive;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to this
     * object and to its cached hash and string.
     */
    public List<ConnectionCard> getConnectionCards() {
        return this.connectionCards;
    }

    public ReviewSummary getReviewSummary() {
        return this.reviewSummary;
    }

    public List<Review> getReviews() {
        return this.reviews;
    }

    public List<OpeningHour> getOpeningHours() {
        return this.openingHours;
    }

    public List<Badge> getBadges() {
        return this.badges;
    }

    public String getWebsiteLink() {
        return this.websiteLink;
    }

    public C2cPhoneNumber getC2cPhoneNumber() {
        return this.c2cPhoneNumber;
    }

    /**
     * Tri-state: null means the flag was not in the response, which is distinct from false.
     */
    public Boolean getHasFacebook() {
        return this.hasFacebook;
    }

    public Boolean getPaymentsVerified() {
        return this.paymentsVerified;
    }

    public Boolean getIsTruyouMember() {
        return this.isTruyouMember;
    }

    public Boolean getIsAutosDealer() {
        return this.isAutosDealer;
    }

    public Boolean getIsSmallBusiness() {
        return this.isSmallBusiness;
    }

    public Boolean getIsEmailVerified() {
        return this.isEmailVerified;
    }

    public Boolean getPotentialAutosSeller() {
        return this.potentialAutosSeller;
    }

    public Boolean getIsPhoneNumberVerified() {
        return this.isPhoneNumberVerified;
    }

    /**
     * Returns a marshaller that writes all thirty-one fields in $responseFields order. Each field
     * uses the writer method that matches its descriptor's type: string, custom, object, int,
     * boolean or list.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        // A new anonymous marshaller is returned on each call. It reads the final fields when
        // marshal runs, so calling it repeatedly gives the same output.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Indexes here must line up with $responseFields. writeString at 0 handles
                // __typename, writeCustom at 1 handles id, and so on up to writeBoolean at 30.
                writer.writeString($responseFields[0], __typename);
                // The cast is needed because writeCustom takes a CustomTypeField, the subtype
                // produced by forCustomType, while the array is typed as plain ResponseField.
                // Casting any other entry would throw ClassCastException.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                writer.writeString($responseFields[2], name);
                writer.writeString($responseFields[3], avatarNormal);
                writer.writeString($responseFields[4], avatarExtraLarge);
                writer.writeString($responseFields[5], joined);
                // Nested objects are written through their own marshaller. A null field passes
                // null so that no method is called on a missing instance.
                writer.writeObject($responseFields[6], rating != null ? rating.marshaller() : null);
                writer.writeString($responseFields[7], publicLocationName);
                writer.writeObject($responseFields[8], publicLocation != null ? publicLocation.marshaller() : null);
                writer.writeObject($responseFields[9], backgroundImage != null ? backgroundImage.marshaller() : null);
                // The boxed Integer is passed as is, so a null count stays null rather than
                // becoming 0.
                writer.writeInt($responseFields[10], following);
                writer.writeInt($responseFields[11], followers);
                writer.writeString($responseFields[12], bio);
                writer.writeString($responseFields[13], responseTime);
                writer.writeBoolean($responseFields[14], usesDefaultAvatar);
                writer.writeString($responseFields[15], lastActive);
                // For a list, the writer receives a ListWriter callback that emits one item per
                // element through the ListItemWriter.
                writer.writeList($responseFields[16], connectionCards, new ResponseWriter.ListWriter() {
                            @Override
                            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                // The raw List from the callback is cast back to the element type.
                                // Each element must be non-null, since its marshaller() is called
                                // directly.
                                for (ConnectionCard eachItem : (List<ConnectionCard>) items) {
                                    listItemWriter.writeObject(eachItem.marshaller());
                                }
                            }
                });
                // reviewSummary holds two lists of its own, which its marshaller writes in turn.
                writer.writeObject($responseFields[17], reviewSummary != null ? reviewSummary.marshaller() : null);
                // Same per-element pattern as connectionCards; each Review's marshaller then
                // recurses into its own userReviews list.
                writer.writeList($responseFields[18], reviews, new ResponseWriter.ListWriter() {
                            @Override
                            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                for (Review eachItem : (List<Review>) items) {
                                    listItemWriter.writeObject(eachItem.marshaller());
                                }
                            }
                });
                // Each OpeningHour writes its day and then its list of hour strings.
                writer.writeList($responseFields[19], openingHours, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (OpeningHour eachItem : (List<OpeningHour>) items) {
                            listItemWriter.writeObject(eachItem.marshaller());
                        }
                    }
                });
                // Badges are written one object per element, each through Badge's seven-field
                // marshaller.
                writer.writeList($responseFields[20], badges, new ResponseWriter.ListWriter() {
                            @Override
                            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                for (Badge eachItem : (List<Badge>) items) {
                                    listItemWriter.writeObject(eachItem.marshaller());
                                }
                            }
                });
                writer.writeString($responseFields[21], websiteLink);
                // The phone number object writes its own custom LONG field inside its marshaller,
                // so no cast is needed here.
                writer.writeObject($responseFields[22], c2cPhoneNumber != null ? c2cPhoneNumber.marshaller() : null);
                writer.writeBoolean($responseFields[23], hasFacebook);
                writer.writeBoolean($responseFields[24], paymentsVerified);
                writer.writeBoolean($responseFields[25], isTruyouMember);
                writer.writeBoolean($responseFields[26], isAutosDealer);
                writer.writeBoolean($responseFields[27], isSmallBusiness);
                writer.writeBoolean($responseFields[28], isEmailVerified);
                writer.writeBoolean($responseFields[29], potentialAutosSeller);
                // Last descriptor, at index 30. Adding a field to the fragment means a new
                // descriptor, a write here and a read in Mapper.map, all at the same index.
                writer.writeBoolean($responseFields[30], isPhoneNumberVerified);
            }
        };
    }

    /**
     * Builds a one-line description of every field, with nested objects and lists rendered through
     * their own toString.
     */
    @Override
    public String toString() {
        // Built on the first call and reused afterwards. Two threads may both see null and both
        // build it, but they produce equal strings from final fields, so either stored value is
        // correct.
        if ($toString == null) {
            // Lists print with List.toString, so an empty list shows as [] and an absent one as
            // null.
            $toString = "OUQLUser{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "name=" + name + ", "
                    + "avatarNormal=" + avatarNormal + ", "
                    + "avatarExtraLarge=" + avatarExtraLarge + ", "
                    + "joined=" + joined + ", "
                    + "rating=" + rating + ", "
                    + "publicLocationName=" + publicLocationName + ", "
                    + "publicLocation=" + publicLocation + ", "
                    + "backgroundImage=" + backgroundImage + ", "
                    + "following=" + following + ", "
                    + "followers=" + followers + ", "
                    + "bio=" + bio + ", "
                    + "responseTime=" + responseTime + ", "
                    + "usesDefaultAvatar=" + usesDefaultAvatar + ", "
                    + "lastActive=" + lastActive + ", "
                    + "connectionCards=" + connectionCards + ", "
                    + "reviewSummary=" + reviewSummary + ", "
                    + "reviews=" + reviews + ", "
                    + "openingHours=" + openingHours + ", "
                    + "badges=" + badges + ", "
                    + "websiteLink=" + websiteLink + ", "
                    + "c2cPhoneNumber=" + c2cPhoneNumber + ", "
                    + "hasFacebook=" + hasFacebook + ", "
                    + "paymentsVerified=" + paymentsVerified + ", "
                    + "isTruyouMember=" + isTruyouMember + ", "
                    + "isAutosDealer=" + isAutosDealer + ", "
                    + "isSmallBusiness=" + isSmallBusiness + ", "
                    + "isEmailVerified=" + isEmailVerified + ", "
                    + "potentialAutosSeller=" + potentialAutosSeller + ", "
                    + "isPhoneNumberVerified=" + isPhoneNumberVerified
                    + "}";
        }
        return $toString;
    }

    /**
     * Value equality over all thirty-one fields. Two instances are equal only if each pair of
     * fields is equal or both are null.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true without comparing any fields.
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (o instanceof OUQLUser) {
            OUQLUser that = (OUQLUser) o;
            // __typename and id are compared without null guards because the constructor rules out
            // null for them; every other field uses the null-safe ternary. Lists compare element
            // by element in order, so the same badges in a different order are unequal.
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                    && ((this.avatarNormal == null) ? (that.avatarNormal == null) : this.avatarNormal.equals(that.avatarNormal))
                    && ((this.avatarExtraLarge == null) ? (that.avatarExtraLarge == null) : this.avatarExtraLarge.equals(that.avatarExtraLarge))
                    && ((this.joined == null) ? (that.joined == null) : this.joined.equals(that.joined))
                && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
                    && ((this.publicLocationName == null) ? (that.publicLocationName == null) : this.publicLocationName.equals(that.publicLocationName))
                    && ((this.publicLocation == null) ? (that.publicLocation == null) : this.publicLocation.equals(that.publicLocation))
                    && ((this.backgroundImage == null) ? (that.backgroundImage == null) : this.backgroundImage.equals(that.backgroundImage))
                    && ((this.following == null) ? (that.following == null) : this.following.equals(that.following))
                    && ((this.followers == null) ? (that.followers == null) : this.followers.equals(that.followers))
                    && ((this.bio == null) ? (that.bio == null) : this.bio.equals(that.bio))
                    && ((this.responseTime == null) ? (that.responseTime == null) : this.responseTime.equals(that.responseTime))
                    && ((this.usesDefaultAvatar == null) ? (that.usesDefaultAvatar == null) : this.usesDefaultAvatar.equals(that.usesDefaultAvatar))
                    && ((this.lastActive == null) ? (that.lastActive == null) : this.lastActive.equals(that.lastActive))
                    && ((this.connectionCards == null) ? (that.connectionCards == null) : this.connectionCards.equals(that.connectionCards))
                    && ((this.reviewSummary == null) ? (that.reviewSummary == null) : this.reviewSummary.equals(that.reviewSummary))
                    && ((this.reviews == null) ? (that.reviews == null) : this.reviews.equals(that.reviews))
                    && ((this.openingHours == null) ? (that.openingHours == null) : this.openingHours.equals(that.openingHours))
                    && ((this.badges == null) ? (that.badges == null) : this.badges.equals(that.badges))
                    && ((this.websiteLink == null) ? (that.websiteLink == null) : this.websiteLink.equals(that.websiteLink))
                    && ((this.c2cPhoneNumber == null) ? (that.c2cPhoneNumber == null) : this.c2cPhoneNumber.equals(that.c2cPhoneNumber))
                    && ((this.hasFacebook == null) ? (that.hasFacebook == null) : this.hasFacebook.equals(that.hasFacebook))
                    && ((this.paymentsVerified == null) ? (that.paymentsVerified == null) : this.paymentsVerified.equals(that.paymentsVerified))
                    && ((this.isTruyouMember == null) ? (that.isTruyouMember == null) : this.isTruyouMember.equals(that.isTruyouMember))
                    && ((this.isAutosDealer == null) ? (that.isAutosDealer == null) : this.isAutosDealer.equals(that.isAutosDealer))
                    && ((this.isSmallBusiness == null) ? (that.isSmallBusiness == null) : this.isSmallBusiness.equals(that.isSmallBusiness))
                    && ((this.isEmailVerified == null) ? (that.isEmailVerified == null) : this.isEmailVerified.equals(that.isEmailVerified))
                    && ((this.potentialAutosSeller == null) ? (that.potentialAutosSeller == null) : this.potentialAutosSeller.equals(that.potentialAutosSeller))
                    && ((this.isPhoneNumberVerified == null) ? (that.isPhoneNumberVerified == null) : this.isPhoneNumberVerified.equals(that.isPhoneNumberVerified));
        }
        // Anything that is not an OUQLUser is unequal.
        return false;
    }

    /**
     * Combines the fields in the same order that equals checks them, so equal objects give equal
     * hashes. The result is cached after the first call.
     */
    @Override
    public int hashCode() {
        // Skips the computation once a hash has been stored; fields are final, so the cached value
        // cannot go stale unless a shared list is changed.
        if (!$hashCodeMemoized) {
            // Starts at 1. Each field then multiplies the running value by 1000003 and XORs in its
            // own hash, and int overflow simply wraps around.
            int h = 1;
            // First step: 1 * 1000003 = 1000003. Multiplying before each XOR makes position
            // matter, so swapping two field values usually changes the hash.
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            // With id 42, Long.hashCode(42) = 42 is XORed into the running value here.
            h ^= id.hashCode();
            h *= 1000003;
            // A null optional field contributes 0, so after the multiply, the XOR leaves h
            // unchanged.
            h ^= (name == null) ? 0 : name.hashCode();
            h *= 1000003;
            h ^= (avatarNormal == null) ? 0 : avatarNormal.hashCode();
            h *= 1000003;
            h ^= (avatarExtraLarge == null) ? 0 : avatarExtraLarge.hashCode();
            h *= 1000003;
            h ^= (joined == null) ? 0 : joined.hashCode();
            h *= 1000003;
            h ^= (rating == null) ? 0 : rating.hashCode();
            h *= 1000003;
            h ^= (publicLocationName == null) ? 0 : publicLocationName.hashCode();
            h *= 1000003;
            h ^= (publicLocation == null) ? 0 : publicLocation.hashCode();
            h *= 1000003;
            h ^= (backgroundImage == null) ? 0 : backgroundImage.hashCode();
            h *= 1000003;
            h ^= (following == null) ? 0 : following.hashCode();
            h *= 1000003;
            h ^= (followers == null) ? 0 : followers.hashCode();
            h *= 1000003;
            h ^= (bio == null) ? 0 : bio.hashCode();
            h *= 1000003;
            h ^= (responseTime == null) ? 0 : responseTime.hashCode();
            h *= 1000003;
            // Boolean hashes are 1231 for true and 1237 for false, and null gives 0, so the three
            // states of each flag produce different contributions.
            h ^= (usesDefaultAvatar == null) ? 0 : usesDefaultAvatar.hashCode();
            h *= 1000003;
            h ^= (lastActive == null) ? 0 : lastActive.hashCode();
            h *= 1000003;
            // List.hashCode folds in every element's hashCode in order, so a list of nested
            // objects is hashed recursively.
            h ^= (connectionCards == null) ? 0 : connectionCards.hashCode();
            h *= 1000003;
            h ^= (reviewSummary == null) ? 0 : reviewSummary.hashCode();
            h *= 1000003;
            h ^= (reviews == null) ? 0 : reviews.hashCode();
            h *= 1000003;
            h ^= (openingHours == null) ? 0 : openingHours.hashCode();
            h *= 1000003;
            h ^= (badges == null) ? 0 : badges.hashCode();
            h *= 1000003;
            h ^= (websiteLink == null) ? 0 : websiteLink.hashCode();
            h *= 1000003;
            h ^= (c2cPhoneNumber == null) ? 0 : c2cPhoneNumber.hashCode();
            h *= 1000003;
            h ^= (hasFacebook == null) ? 0 : hasFacebook.hashCode();
            h *= 1000003;
            h ^= (paymentsVerified == null) ? 0 : paymentsVerified.hashCode();
            h *= 1000003;
            h ^= (isTruyouMember == null) ? 0 : isTruyouMember.hashCode();
            h *= 1000003;
            h ^= (isAutosDealer == null) ? 0 : isAutosDealer.hashCode();
            h *= 1000003;
            h ^= (isSmallBusiness == null) ? 0 : isSmallBusiness.hashCode();
            h *= 1000003;
            h ^= (isEmailVerified == null) ? 0 : isEmailVerified.hashCode();
            h *= 1000003;
            h ^= (potentialAutosSeller == null) ? 0 : potentialAutosSeller.hashCode();
            h *= 1000003;
            h ^= (isPhoneNumberVerified == null) ? 0 : isPhoneNumberVerified.hashCode();
            // The hash is stored before the flag is set; see $hashCodeMemoized for why this order
            // matters.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Value object for the rating selection: a required __typename plus an optional Double average
     * and Integer count. It is built by Rating.Mapper and written by marshaller() at the same
     * three descriptor indexes.
     */
    public static class Rating {

        /**
         * Index 0 is the required __typename, 1 is the double average, and 2 is the int count. map
         * and marshal both rely on this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forDouble("average", "average", null, true, Collections.emptyList()),
                ResponseField.forInt("count", "count", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * Null when absent. It is compared with Double.equals, under which NaN equals NaN but 0.0
         * and -0.0 differ.
         */
        final Double average;

        final Integer count;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; average and count are stored as given.
         */
        public Rating(String __typename, Double average, Integer count) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.average = average;
            this.count = count;
        }

        public String get__typename() {
            return this.__typename;
        }

        public Double getAverage() {
            return this.average;
        }

        public Integer getCount() {
            return this.count;
        }

        /**
         * Writes the three fields with writeString, writeDouble and writeInt at indexes 0, 1 and
         * 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeDouble($responseFields[1], average);
                    writer.writeInt($responseFields[2], count);
                }
            };
        }

        @Override
        public String toString() {
            // Cached after the first build, as in the outer class, so later calls return the same
            // string instance.
            if ($toString == null) {
                $toString = "Rating{"
                        + "__typename=" + __typename + ", "
                        + "average=" + average + ", "
                        + "count=" + count
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Rating) {
                Rating that = (Rating) o;
                // __typename is never null here, so it is compared directly; the two numeric
                // fields are null-safe.
                return this.__typename.equals(that.__typename)
                        && ((this.average == null) ? (that.average == null) : this.average.equals(that.average))
                        && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as the outer class. With average null and count 5, the
            // result is (((1000003 ^ T) * 1000003) * 1000003) ^ 5, where T is the __typename hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (average == null) ? 0 : average.hashCode();
                h *= 1000003;
                h ^= (count == null) ? 0 : count.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper: it reads the three fields in descriptor order and passes them to the
         * constructor, so a null __typename from the reader throws there.
         */
        public static final class Mapper implements ResponseFieldMapper<Rating> {
            @Override
            public Rating map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readDouble matches the forDouble descriptor at index 1; using readInt here would
                // mismatch the declared type.
                final Double average = reader.readDouble($responseFields[1]);
                final Integer count = reader.readInt($responseFields[2]);
                return new Rating(__typename, average, count);
            }
        }
    }

    /**
     * Location selection with an address string plus latitude and longitude, all optional.
     * Latitude and longitude are declared with forString and kept as text, so any numeric use must
     * parse them first.
     */
    public static class PublicLocation {

        /**
         * Four string descriptors; the second maps the alias formattedAddress to the schema field
         * formatted_address.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("formattedAddress", "formatted_address", null, true, Collections.emptyList()),
                ResponseField.forString("latitude", "latitude", null, true, Collections.emptyList()),
                ResponseField.forString("longitude", "longitude", null, true, Collections.emptyList())
        };

        final String __typename;

        final String formattedAddress;

        /**
         * Coordinates are Strings, so equality is textual: "1.50" and "1.5" are not equal.
         */
        final String latitude;

        final String longitude;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the address and coordinates may each be null.
         */
        public PublicLocation(String __typename, String formattedAddress, String latitude, String longitude) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.formattedAddress = formattedAddress;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getFormattedAddress() {
            return this.formattedAddress;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLongitude() {
            return this.longitude;
        }

        /**
         * Writes four strings at indexes 0 to 3 in descriptor order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], formattedAddress);
                    writer.writeString($responseFields[2], latitude);
                    writer.writeString($responseFields[3], longitude);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PublicLocation{"
                        + "__typename=" + __typename + ", "
                        + "formattedAddress=" + formattedAddress + ", "
                        + "latitude=" + latitude + ", "
                        + "longitude=" + longitude
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Equal only to another PublicLocation whose four strings match, with null matching
            // null.
            if (o instanceof PublicLocation) {
                PublicLocation that = (PublicLocation) o;
                return this.__typename.equals(that.__typename)
                        && ((this.formattedAddress == null) ? (that.formattedAddress == null) : this.formattedAddress.equals(that.formattedAddress))
                        && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
                        && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the four strings in descriptor order with the shared 1000003 scheme.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (formattedAddress == null) ? 0 : formattedAddress.hashCode();
                h *= 1000003;
                h ^= (latitude == null) ? 0 : latitude.hashCode();
                h *= 1000003;
                h ^= (longitude == null) ? 0 : longitude.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads four strings by index and builds the object; no parsing or validation is applied
         * to the coordinates.
         */
        public static final class Mapper implements ResponseFieldMapper<PublicLocation> {
            @Override
            public PublicLocation map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String formattedAddress = reader.readString($responseFields[1]);
                final String latitude = reader.readString($responseFields[2]);
                final String longitude = reader.readString($responseFields[3]);
                return new PublicLocation(__typename, formattedAddress, latitude, longitude);
            }
        }
    }

    /**
     * Groups three image variants (small, medium and large), each an optional object of its own
     * class. Its Mapper holds one child mapper per variant, and marshaller() delegates to each
     * variant's marshaller.
     */
    public static class BackgroundImage {

        /**
         * Index 0 is __typename, and indexes 1 to 3 are object fields. forObject marks them as
         * nested selections that the reader must descend into.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("small", "small", null, true, Collections.emptyList()),
                ResponseField.forObject("medium", "medium", null, true, Collections.emptyList()),
                ResponseField.forObject("large", "large", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * Null when the response had no small variant; the other two variants can still be
         * present.
         */
        final Small small;

        final Medium medium;

        final Large large;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; any subset of the three variants may be null.
         */
        public BackgroundImage(String __typename, Small small, Medium medium, Large large) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.small = small;
            this.medium = medium;
            this.large = large;
        }

        public String get__typename() {
            return this.__typename;
        }

        public Small getSmall() {
            return this.small;
        }

        public Medium getMedium() {
            return this.medium;
        }

        public Large getLarge() {
            return this.large;
        }

        /**
         * Writes __typename and then each variant in small, medium, large order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Null variants are written as null objects rather than calling a marshaller
                    // on them.
                    writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
                    writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
                    writer.writeObject($responseFields[3], large != null ? large.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "BackgroundImage{"
                        + "__typename=" + __typename + ", "
                        + "small=" + small + ", "
                        + "medium=" + medium + ", "
                        + "large=" + large
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The variant fields are compared with their own equals, each of which only matches
            // the same variant class.
            if (o instanceof BackgroundImage) {
                BackgroundImage that = (BackgroundImage) o;
                return this.__typename.equals(that.__typename)
                        && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
                        && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
                        && ((this.large == null) ? (that.large == null) : this.large.equals(that.large));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes __typename and then the three variants in order; each variant's hash is
            // itself cached inside that variant.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (small == null) ? 0 : small.hashCode();
                h *= 1000003;
                h ^= (medium == null) ? 0 : medium.hashCode();
                h *= 1000003;
                h ^= (large == null) ? 0 : large.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one child mapper per variant, created once with this mapper and reused for every
         * map call. The child mappers keep no state between calls.
         */
        public static final class Mapper implements ResponseFieldMapper<BackgroundImage> {
            final Small.Mapper smallFieldMapper = new Small.Mapper();

            final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

            final Large.Mapper largeFieldMapper = new Large.Mapper();

            @Override
            public BackgroundImage map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readObject invokes the ObjectReader with a reader for the nested object, and the
                // callback delegates to the matching child mapper. The same pattern repeats for
                // medium and large.
                final Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small>() {
                    @Override
                    public Small read(ResponseReader reader) {
                        return smallFieldMapper.map(reader);
                    }
                });
                final Medium medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium>() {
                    @Override
                    public Medium read(ResponseReader reader) {
                        return mediumFieldMapper.map(reader);
                    }
                });
                final Large large = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Large>() {
                    @Override
                    public Large read(ResponseReader reader) {
                        return largeFieldMapper.map(reader);
                    }
                });
                // All three variants have been read, each possibly null, before the object is
                // built.
                return new BackgroundImage(__typename, small, medium, large);
            }
        }
    }

    /**
     * Smallest image variant: a URL string and integer width and height, all optional. It has the
     * same shape as Medium and Large but is a separate type, so equals never matches across
     * variants even with identical values.
     */
    public static class Small {

        /**
         * Descriptors for url, width and height after __typename; width and height use forInt, so
         * they are read and written as Integer.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList()),
                ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
                ResponseField.forInt("height", "height", null, true, Collections.emptyList())
        };

        final String __typename;

        final String url;

        final Integer width;

        final Integer height;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the URL and dimensions are stored as given.
         */
        public Small(String __typename, String url, Integer width, Integer height) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getUrl() {
            return this.url;
        }

        public Integer getWidth() {
            return this.width;
        }

        public Integer getHeight() {
            return this.height;
        }

        /**
         * Writes url with writeString and the two dimensions with writeInt, passing null through
         * unchanged.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], url);
                    writer.writeInt($responseFields[2], width);
                    writer.writeInt($responseFields[3], height);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Small{"
                        + "__typename=" + __typename + ", "
                        + "url=" + url + ", "
                        + "width=" + width + ", "
                        + "height=" + height
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The instanceof check here means a Medium with the same url, width and height is not
            // equal to this Small.
            if (o instanceof Small) {
                Small that = (Small) o;
                return this.__typename.equals(that.__typename)
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                        && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
                        && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash over __typename, url, width and height in that order; a width of 0 and a null
            // width contribute the same 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                h *= 1000003;
                h ^= (width == null) ? 0 : width.hashCode();
                h *= 1000003;
                h ^= (height == null) ? 0 : height.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four fields by index and builds a Small; used only through
         * BackgroundImage.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Small> {
            @Override
            public Small map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                final Integer width = reader.readInt($responseFields[2]);
                final Integer height = reader.readInt($responseFields[3]);
                return new Small(__typename, url, width, height);
            }
        }
    }

    /**
     * Middle image variant, field for field the same as Small and Large but a distinct type for
     * equality.
     */
    public static class Medium {

        /**
         * Same four descriptors as Small; kept in step with this class's own map and marshal
         * indexes.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList()),
                ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
                ResponseField.forInt("height", "height", null, true, Collections.emptyList())
        };

        final String __typename;

        final String url;

        final Integer width;

        final Integer height;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; url, width and height may be null.
         */
        public Medium(String __typename, String url, Integer width, Integer height) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getUrl() {
            return this.url;
        }

        public Integer getWidth() {
            return this.width;
        }

        public Integer getHeight() {
            return this.height;
        }

        /**
         * Writes the four fields at indexes 0 to 3.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], url);
                    writer.writeInt($responseFields[2], width);
                    writer.writeInt($responseFields[3], height);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Medium{"
                        + "__typename=" + __typename + ", "
                        + "url=" + url + ", "
                        + "width=" + width + ", "
                        + "height=" + height
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Matches only another Medium, never a Small or Large with equal values.
            if (o instanceof Medium) {
                Medium that = (Medium) o;
                return this.__typename.equals(that.__typename)
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                        && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
                        && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Small, so a Small and a Medium with identical values hash alike even
            // though they are unequal.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                h *= 1000003;
                h ^= (width == null) ? 0 : width.hashCode();
                h *= 1000003;
                h ^= (height == null) ? 0 : height.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless; called by BackgroundImage.Mapper through its mediumFieldMapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Medium> {
            @Override
            public Medium map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                final Integer width = reader.readInt($responseFields[2]);
                final Integer height = reader.readInt($responseFields[3]);
                return new Medium(__typename, url, width, height);
            }
        }
    }

    /**
     * Largest image variant, with the same url, width and height layout as the other two variants.
     */
    public static class Large {

        /**
         * Four descriptors in the same order as the other variants; the indexes are used by this
         * class only.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList()),
                ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
                ResponseField.forInt("height", "height", null, true, Collections.emptyList())
        };

        final String __typename;

        final String url;

        final Integer width;

        final Integer height;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename and keeps the other three values as given.
         */
        public Large(String __typename, String url, Integer width, Integer height) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getUrl() {
            return this.url;
        }

        public Integer getWidth() {
            return this.width;
        }

        public Integer getHeight() {
            return this.height;
        }

        /**
         * Writes the four fields in descriptor order, with dimensions as boxed integers.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], url);
                    writer.writeInt($responseFields[2], width);
                    writer.writeInt($responseFields[3], height);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Large{"
                        + "__typename=" + __typename + ", "
                        + "url=" + url + ", "
                        + "width=" + width + ", "
                        + "height=" + height
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof Large restricts equality to the same variant.
            if (o instanceof Large) {
                Large that = (Large) o;
                return this.__typename.equals(that.__typename)
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                        && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
                        && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash over the four fields, cached after the first call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                h *= 1000003;
                h ^= (width == null) ? 0 : width.hashCode();
                h *= 1000003;
                h ^= (height == null) ? 0 : height.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads url, width and height for the large variant and builds the object.
         */
        public static final class Mapper implements ResponseFieldMapper<Large> {
            @Override
            public Large map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                final Integer width = reader.readInt($responseFields[2]);
                final Integer height = reader.readInt($responseFields[3]);
                return new Large(__typename, url, width, height);
            }
        }
    }

    /**
     * One card in connectionCards: action path, text and icon strings plus a list of tile icon
     * strings, all optional. The tile icons are a scalar list, read and written one string at a
     * time.
     */
    public static class ConnectionCard {

        /**
         * The fifth descriptor is a list declared with forList; its items are plain strings rather
         * than nested objects.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("actionPath", "action_path", null, true, Collections.emptyList()),
                ResponseField.forString("text", "text", null, true, Collections.emptyList()),
                ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
                ResponseField.forList("tileIcons", "tile_icons", null, true, Collections.emptyList())
        };

        final String __typename;

        final String actionPath;

        final String text;

        final String icon;

        /**
         * Null when absent. Element order is preserved and counts in both equals and hashCode.
         */
        final List<String> tileIcons;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the tileIcons list is kept by reference.
         */
        public ConnectionCard(String __typename, String actionPath, String text, String icon, List<String> tileIcons) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.actionPath = actionPath;
            this.text = text;
            this.icon = icon;
            this.tileIcons = tileIcons;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getActionPath() {
            return this.actionPath;
        }

        public String getText() {
            return this.text;
        }

        public String getIcon() {
            return this.icon;
        }

        public List<String> getTileIcons() {
            return this.tileIcons;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], actionPath);
                    writer.writeString($responseFields[2], text);
                    writer.writeString($responseFields[3], icon);
                    // Scalar list: each element is written with writeString instead of through a
                    // nested marshaller.
                    writer.writeList($responseFields[4], tileIcons, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    // The unchecked cast restores the element type from the raw
                                    // List the callback receives.
                                    for (String eachItem : (List<String>) items) {
                                        listItemWriter.writeString(eachItem);
                                    }
                                }
                            });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ConnectionCard{"
                        + "__typename=" + __typename + ", "
                        + "actionPath=" + actionPath + ", "
                        + "text=" + text + ", "
                        + "icon=" + icon + ", "
                        + "tileIcons=" + tileIcons
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ConnectionCard) {
                ConnectionCard that = (ConnectionCard) o;
                // Compares all five fields; tileIcons uses List.equals, so order and length must
                // match.
                return this.__typename.equals(that.__typename)
                        && ((this.actionPath == null) ? (that.actionPath == null) : this.actionPath.equals(that.actionPath))
                        && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
                        && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
                        && ((this.tileIcons == null) ? (that.tileIcons == null) : this.tileIcons.equals(that.tileIcons));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (actionPath == null) ? 0 : actionPath.hashCode();
                h *= 1000003;
                h ^= (text == null) ? 0 : text.hashCode();
                h *= 1000003;
                h ^= (icon == null) ? 0 : icon.hashCode();
                h *= 1000003;
                // List.hashCode depends on element order, so reordering tileIcons changes the hash
                // as well as breaking equality.
                h ^= (tileIcons == null) ? 0 : tileIcons.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper for one card; the outer Mapper calls it once per list element.
         */
        public static final class Mapper implements ResponseFieldMapper<ConnectionCard> {
            @Override
            public ConnectionCard map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String actionPath = reader.readString($responseFields[1]);
                final String text = reader.readString($responseFields[2]);
                final String icon = reader.readString($responseFields[3]);
                // readList calls the ListReader once per element; here each item is read directly
                // as a string.
                final List<String> tileIcons = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                            @Override
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        });
                return new ConnectionCard(__typename, actionPath, text, icon, tileIcons);
            }
        }
    }

    /**
     * Holds a section label and two lists of nested objects, transactionStats and
     * ratingsAttributes. Its Mapper reads each list with a ListReader whose per-item callback
     * opens an ObjectReader and delegates to a child mapper, so each element passes through two
     * levels of callbacks.
     */
    public static class ReviewSummary {

        /**
         * Indexes 2 and 3 are lists of objects; their element descriptors live in TransactionStat
         * and RatingsAttribute.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("sectionLabel", "section_label", null, true, Collections.emptyList()),
                ResponseField.forList("transactionStats", "transaction_stats", null, true, Collections.emptyList()),
                ResponseField.forList("ratingsAttributes", "ratings_attributes", null, true, Collections.emptyList())
        };

        final String __typename;

        final String sectionLabel;

        final List<TransactionStat> transactionStats;

        final List<RatingsAttribute> ratingsAttributes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; either list may be null or empty, and the two are distinct
         * in equals.
         */
        public ReviewSummary(String __typename, String sectionLabel, List<TransactionStat> transactionStats, List<RatingsAttribute> ratingsAttributes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.sectionLabel = sectionLabel;
            this.transactionStats = transactionStats;
            this.ratingsAttributes = ratingsAttributes;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getSectionLabel() {
            return this.sectionLabel;
        }

        public List<TransactionStat> getTransactionStats() {
            return this.transactionStats;
        }

        public List<RatingsAttribute> getRatingsAttributes() {
            return this.ratingsAttributes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], sectionLabel);
                    // Writes each TransactionStat through its own marshaller, one list item per
                    // element.
                    writer.writeList($responseFields[2], transactionStats, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    for (TransactionStat eachItem : (List<TransactionStat>) items) {
                                        listItemWriter.writeObject(eachItem.marshaller());
                                    }
                                }
                            });
                    // Same per-element pattern for ratingsAttributes, written after
                    // transactionStats to follow descriptor order.
                    writer.writeList($responseFields[3], ratingsAttributes, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    for (RatingsAttribute eachItem : (List<RatingsAttribute>) items) {
                                        listItemWriter.writeObject(eachItem.marshaller());
                                    }
                                }
                            });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ReviewSummary{"
                        + "__typename=" + __typename + ", "
                        + "sectionLabel=" + sectionLabel + ", "
                        + "transactionStats=" + transactionStats + ", "
                        + "ratingsAttributes=" + ratingsAttributes
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReviewSummary) {
                ReviewSummary that = (ReviewSummary) o;
                // Both lists are compared element by element, in order.
                return this.__typename.equals(that.__typename)
                        && ((this.sectionLabel == null) ? (that.sectionLabel == null) : this.sectionLabel.equals(that.sectionLabel))
                        && ((this.transactionStats == null) ? (that.transactionStats == null) : this.transactionStats.equals(that.transactionStats))
                        && ((this.ratingsAttributes == null) ? (that.ratingsAttributes == null) : this.ratingsAttributes.equals(that.ratingsAttributes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (sectionLabel == null) ? 0 : sectionLabel.hashCode();
                h *= 1000003;
                // Each list's hash folds in its elements' cached hashes in order.
                h ^= (transactionStats == null) ? 0 : transactionStats.hashCode();
                h *= 1000003;
                h ^= (ratingsAttributes == null) ? 0 : ratingsAttributes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one child mapper for each list element type, reused across map calls.
         */
        public static final class Mapper implements ResponseFieldMapper<ReviewSummary> {
            final TransactionStat.Mapper transactionStatFieldMapper = new TransactionStat.Mapper();

            final RatingsAttribute.Mapper ratingsAttributeFieldMapper = new RatingsAttribute.Mapper();

            @Override
            public ReviewSummary map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String sectionLabel = reader.readString($responseFields[1]);
                // The outer callback handles one list item; the inner ObjectReader turns that item
                // into a TransactionStat.
                final List<TransactionStat> transactionStats = reader.readList($responseFields[2], new ResponseReader.ListReader<TransactionStat>() {
                            @Override
                            public TransactionStat read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new ResponseReader.ObjectReader<TransactionStat>() {
                                    @Override
                                    public TransactionStat read(ResponseReader reader) {
                                        return transactionStatFieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                // Same two-level callback, this time producing RatingsAttribute elements.
                final List<RatingsAttribute> ratingsAttributes = reader.readList($responseFields[3], new ResponseReader.ListReader<RatingsAttribute>() {
                            @Override
                            public RatingsAttribute read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new ResponseReader.ObjectReader<RatingsAttribute>() {
                                    @Override
                                    public RatingsAttribute read(ResponseReader reader) {
                                        return ratingsAttributeFieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                // Builds the summary only after both lists have been fully read.
                return new ReviewSummary(__typename, sectionLabel, transactionStats, ratingsAttributes);
            }
        }
    }

    /**
     * A name/value pair of strings inside reviewSummary. Value is text rather than a number, so
     * comparisons on it are textual.
     */
    public static class TransactionStat {

        /**
         * Three string descriptors: __typename, name and value.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("value", "value", null, true, Collections.emptyList())
        };

        final String __typename;

        final String name;

        final String value;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; name and value may be null.
         */
        public TransactionStat(String __typename, String name, String value) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = name;
            this.value = value;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Writes the three strings at indexes 0 to 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], name);
                    writer.writeString($responseFields[2], value);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "TransactionStat{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name + ", "
                        + "value=" + value
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TransactionStat) {
                TransactionStat that = (TransactionStat) o;
                // Equal when __typename, name and value all match, with null matching null.
                return this.__typename.equals(that.__typename)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the three strings in descriptor order.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (value == null) ? 0 : value.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads three strings and builds the pair; called once per transactionStats element.
         */
        public static final class Mapper implements ResponseFieldMapper<TransactionStat> {
            @Override
            public TransactionStat map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String name = reader.readString($responseFields[1]);
                final String value = reader.readString($responseFields[2]);
                return new TransactionStat(__typename, name, value);
            }
        }
    }

    /**
     * Pairs a string value with an integer count inside reviewSummary. Unlike Rating, whose
     * average is a Double, value here is a String.
     */
    public static class RatingsAttribute {

        /**
         * value uses a string descriptor and count an int descriptor; reading them with other
         * reader methods would mismatch the declared types.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("value", "value", null, true, Collections.emptyList()),
                ResponseField.forInt("count", "count", null, true, Collections.emptyList())
        };

        final String __typename;

        final String value;

        final Integer count;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required.
         */
        public RatingsAttribute(String __typename, String value, Integer count) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.value = value;
            this.count = count;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getValue() {
            return this.value;
        }

        public Integer getCount() {
            return this.count;
        }

        /**
         * Writes value with writeString and count with writeInt.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], value);
                    writer.writeInt($responseFields[2], count);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RatingsAttribute{"
                        + "__typename=" + __typename + ", "
                        + "value=" + value + ", "
                        + "count=" + count
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RatingsAttribute) {
                RatingsAttribute that = (RatingsAttribute) o;
                // A null count and a count of 0 are unequal, since null is checked before equals
                // is called.
                return this.__typename.equals(that.__typename)
                        && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
                        && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Unlike equals, hashing maps a null count and a count of 0 to the same contribution
            // of 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (value == null) ? 0 : value.hashCode();
                h *= 1000003;
                h ^= (count == null) ? 0 : count.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads value and count and builds the object; called once per ratingsAttributes element.
         */
        public static final class Mapper implements ResponseFieldMapper<RatingsAttribute> {
            @Override
            public RatingsAttribute map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String value = reader.readString($responseFields[1]);
                final Integer count = reader.readInt($responseFields[2]);
                return new RatingsAttribute(__typename, value, count);
            }
        }
    }

    /**
     * One entry of reviews: a title, a Double average, a read-more URL, an attribution icon and a
     * nested list of UserReview objects. Its Mapper keeps a UserReview.Mapper for that list, and
     * marshaller() writes each UserReview through its own marshaller.
     */
    public static class Review {

        /**
         * Six descriptors. The Double average sits at index 2 and the userReviews list at index 5.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forDouble("average", "average", null, true, Collections.emptyList()),
                ResponseField.forString("readMoreUrl", "read_more_url", null, true, Collections.emptyList()),
                ResponseField.forString("attributionIcon", "attribution_icon", null, true, Collections.emptyList()),
                ResponseField.forList("userReviews", "user_reviews", null, true, Collections.emptyList())
        };

        final String __typename;

        final String title;

        /**
         * Null when absent; compared with Double.equals, so NaN equals NaN and 0.0 differs from
         * -0.0.
         */
        final Double average;

        final String readMoreUrl;

        final String attributionIcon;

        /**
         * Null when absent; otherwise holds the reviews in response order.
         */
        final List<UserReview> userReviews;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; the list is kept by reference.
         */
        public Review(String __typename, String title, Double average, String readMoreUrl, String attributionIcon, List<UserReview> userReviews) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.title = title;
            this.average = average;
            this.readMoreUrl = readMoreUrl;
            this.attributionIcon = attributionIcon;
            this.userReviews = userReviews;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getTitle() {
            return this.title;
        }

        public Double getAverage() {
            return this.average;
        }

        public String getReadMoreUrl() {
            return this.readMoreUrl;
        }

        public String getAttributionIcon() {
            return this.attributionIcon;
        }

        public List<UserReview> getUserReviews() {
            return this.userReviews;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], title);
                    // writeDouble matches the forDouble descriptor at index 2.
                    writer.writeDouble($responseFields[2], average);
                    writer.writeString($responseFields[3], readMoreUrl);
                    writer.writeString($responseFields[4], attributionIcon);
                    // Nested list written one UserReview object per element; elements must be
                    // non-null.
                    writer.writeList($responseFields[5], userReviews, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    for (UserReview eachItem : (List<UserReview>) items) {
                                        listItemWriter.writeObject(eachItem.marshaller());
                                    }
                                }
                            });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Review{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "average=" + average + ", "
                        + "readMoreUrl=" + readMoreUrl + ", "
                        + "attributionIcon=" + attributionIcon + ", "
                        + "userReviews=" + userReviews
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Review) {
                Review that = (Review) o;
                // Compares all six fields, including the nested list element by element.
                return this.__typename.equals(that.__typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.average == null) ? (that.average == null) : this.average.equals(that.average))
                        && ((this.readMoreUrl == null) ? (that.readMoreUrl == null) : this.readMoreUrl.equals(that.readMoreUrl))
                        && ((this.attributionIcon == null) ? (that.attributionIcon == null) : this.attributionIcon.equals(that.attributionIcon))
                        && ((this.userReviews == null) ? (that.userReviews == null) : this.userReviews.equals(that.userReviews));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash over six fields; the userReviews contribution depends on element order.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (average == null) ? 0 : average.hashCode();
                h *= 1000003;
                h ^= (readMoreUrl == null) ? 0 : readMoreUrl.hashCode();
                h *= 1000003;
                h ^= (attributionIcon == null) ? 0 : attributionIcon.hashCode();
                h *= 1000003;
                h ^= (userReviews == null) ? 0 : userReviews.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one UserReview.Mapper reused for every review element.
         */
        public static final class Mapper implements ResponseFieldMapper<Review> {
            final UserReview.Mapper userReviewFieldMapper = new UserReview.Mapper();

            @Override
            public Review map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String title = reader.readString($responseFields[1]);
                final Double average = reader.readDouble($responseFields[2]);
                final String readMoreUrl = reader.readString($responseFields[3]);
                final String attributionIcon = reader.readString($responseFields[4]);
                // Two-level callback: one list item, then one nested object mapped by
                // userReviewFieldMapper.
                final List<UserReview> userReviews = reader.readList($responseFields[5], new ResponseReader.ListReader<UserReview>() {
                            @Override
                            public UserReview read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new ResponseReader.ObjectReader<UserReview>() {
                                    @Override
                                    public UserReview read(ResponseReader reader) {
                                        return userReviewFieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                // Builds the review after its userReviews list has been read.
                return new Review(__typename, title, average, readMoreUrl, attributionIcon, userReviews);
            }
        }
    }

    /**
     * Leaf object of a review: text and profile photo URL strings, both optional.
     */
    public static class UserReview {

        /**
         * Three string descriptors, one of them aliasing profile_photo_url as profilePhotoUrl.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("text", "text", null, true, Collections.emptyList()),
                ResponseField.forString("profilePhotoUrl", "profile_photo_url", null, true, Collections.emptyList())
        };

        final String __typename;

        final String text;

        final String profilePhotoUrl;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the text and URL are stored as given.
         */
        public UserReview(String __typename, String text, String profilePhotoUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.text = text;
            this.profilePhotoUrl = profilePhotoUrl;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getText() {
            return this.text;
        }

        public String getProfilePhotoUrl() {
            return this.profilePhotoUrl;
        }

        /**
         * Writes the three strings at indexes 0 to 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], text);
                    writer.writeString($responseFields[2], profilePhotoUrl);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UserReview{"
                        + "__typename=" + __typename + ", "
                        + "text=" + text + ", "
                        + "profilePhotoUrl=" + profilePhotoUrl
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserReview) {
                UserReview that = (UserReview) o;
                // Equal when the type name, text and URL all match.
                return this.__typename.equals(that.__typename)
                        && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
                        && ((this.profilePhotoUrl == null) ? (that.profilePhotoUrl == null) : this.profilePhotoUrl.equals(that.profilePhotoUrl));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the three strings in descriptor order.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (text == null) ? 0 : text.hashCode();
                h *= 1000003;
                h ^= (profilePhotoUrl == null) ? 0 : profilePhotoUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three strings; called through Review.Mapper for each list element.
         */
        public static final class Mapper implements ResponseFieldMapper<UserReview> {
            @Override
            public UserReview map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String text = reader.readString($responseFields[1]);
                final String profilePhotoUrl = reader.readString($responseFields[2]);
                return new UserReview(__typename, text, profilePhotoUrl);
            }
        }
    }

    /**
     * One day's entry: a day string and a list of hour strings, both optional. The list keeps
     * response order.
     */
    public static class OpeningHour {

        /**
         * Index 2 is a scalar list of strings, handled with readString and writeString per item.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("day", "day", null, true, Collections.emptyList()),
                ResponseField.forList("hours", "hours", null, true, Collections.emptyList())
        };

        final String __typename;

        final String day;

        /**
         * Hour strings exactly as received; this class does not parse or sort them.
         */
        final List<String> hours;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the hours list is kept by reference.
         */
        public OpeningHour(String __typename, String day, List<String> hours) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.day = day;
            this.hours = hours;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getDay() {
            return this.day;
        }

        public List<String> getHours() {
            return this.hours;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], day);
                    // Writes each hour string as a list item, in the list's own order.
                    writer.writeList($responseFields[2], hours, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    for (String eachItem : (List<String>) items) {
                                        listItemWriter.writeString(eachItem);
                                    }
                                }
                            });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "OpeningHour{"
                        + "__typename=" + __typename + ", "
                        + "day=" + day + ", "
                        + "hours=" + hours
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OpeningHour) {
                OpeningHour that = (OpeningHour) o;
                // The hours lists must match in length and order for two entries to be equal.
                return this.__typename.equals(that.__typename)
                        && ((this.day == null) ? (that.day == null) : this.day.equals(that.day))
                        && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (day == null) ? 0 : day.hashCode();
                h *= 1000003;
                // The list hash is order-sensitive, so the same hours in another order hash
                // differently.
                h ^= (hours == null) ? 0 : hours.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless mapper used once per openingHours element.
         */
        public static final class Mapper implements ResponseFieldMapper<OpeningHour> {
            @Override
            public OpeningHour map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String day = reader.readString($responseFields[1]);
                // Each item of the hours list is read directly as a string.
                final List<String> hours = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
                            @Override
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        });
                return new OpeningHour(__typename, day, hours);
            }
        }
    }

    /**
     * A badge with tooltip texts, an action path, a label, an icon string and an integer type, all
     * optional. Its seven descriptors, at indexes 0 to 6, are shared by map and marshal.
     */
    public static class Badge {

        /**
         * Six string descriptors followed by one int descriptor for type, at index 6.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("tooltipText", "tooltip_text", null, true, Collections.emptyList()),
                ResponseField.forString("tooltipTappableText", "tooltip_tappable_text", null, true, Collections.emptyList()),
                ResponseField.forString("actionPath", "action_path", null, true, Collections.emptyList()),
                ResponseField.forString("label", "label", null, true, Collections.emptyList()),
                ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
                ResponseField.forInt("type", "type", null, true, Collections.emptyList())
        };

        final String __typename;

        final String tooltipText;

        final String tooltipTappableText;

        final String actionPath;

        final String label;

        final String icon;

        /**
         * Integer code taken from the response; this class does not interpret it.
         */
        final Integer type;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; all six other values may be null.
         */
        public Badge(String __typename, String tooltipText, String tooltipTappableText, String actionPath, String label, String icon, Integer type) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.tooltipText = tooltipText;
            this.tooltipTappableText = tooltipTappableText;
            this.actionPath = actionPath;
            this.label = label;
            this.icon = icon;
            this.type = type;
        }

        public String get__typename() {
            return this.__typename;
        }

        public String getTooltipText() {
            return this.tooltipText;
        }

        public String getTooltipTappableText() {
            return this.tooltipTappableText;
        }

        public String getActionPath() {
            return this.actionPath;
        }

        public String getLabel() {
            return this.label;
        }

        public String getIcon() {
            return this.icon;
        }

        public Integer getType() {
            return this.type;
        }

        /**
         * Writes six strings and then the integer type, in descriptor order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], tooltipText);
                    writer.writeString($responseFields[2], tooltipTappableText);
                    writer.writeString($responseFields[3], actionPath);
                    writer.writeString($responseFields[4], label);
                    writer.writeString($responseFields[5], icon);
                    // The type is written with writeInt at index 6, the last descriptor.
                    writer.writeInt($responseFields[6], type);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Badge{"
                        + "__typename=" + __typename + ", "
                        + "tooltipText=" + tooltipText + ", "
                        + "tooltipTappableText=" + tooltipTappableText + ", "
                        + "actionPath=" + actionPath + ", "
                        + "label=" + label + ", "
                        + "icon=" + icon + ", "
                        + "type=" + type
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Badge) {
                Badge that = (Badge) o;
                // Compares all seven fields; any single difference makes two badges unequal.
                return this.__typename.equals(that.__typename)
                        && ((this.tooltipText == null) ? (that.tooltipText == null) : this.tooltipText.equals(that.tooltipText))
                        && ((this.tooltipTappableText == null) ? (that.tooltipTappableText == null) : this.tooltipTappableText.equals(that.tooltipTappableText))
                        && ((this.actionPath == null) ? (that.actionPath == null) : this.actionPath.equals(that.actionPath))
                        && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
                        && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash over seven fields, cached after the first call like the other classes.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (tooltipText == null) ? 0 : tooltipText.hashCode();
                h *= 1000003;
                h ^= (tooltipTappableText == null) ? 0 : tooltipTappableText.hashCode();
                h *= 1000003;
                h ^= (actionPath == null) ? 0 : actionPath.hashCode();
                h *= 1000003;
                h ^= (label == null) ? 0 : label.hashCode();
                h *= 1000003;
                h ^= (icon == null) ? 0 : icon.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads seven fields by index; called once per badges element.
         */
        public static final class Mapper implements ResponseFieldMapper<Badge> {
            @Override
            public Badge map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String tooltipText = reader.readString($responseFields[1]);
                final String tooltipTappableText = reader.readString($responseFields[2]);
                final String actionPath = reader.readString($responseFields[3]);
                final String label = reader.readString($responseFields[4]);
                final String icon = reader.readString($responseFields[5]);
                // readInt matches the forInt descriptor at index 6.
                final Integer type = reader.readInt($responseFields[6]);
                return new Badge(__typename, tooltipText, tooltipTappableText, actionPath, label, icon, type);
            }
        }
    }

    /**
     * Phone number selection: a national number decoded through CustomType.LONG and an integer
     * country code, both optional. It is the only nested class with a custom scalar, so its map
     * and marshal paths cast the descriptor to CustomTypeField.
     */
    public static class C2cPhoneNumber {

        /**
         * Index 1 is declared with forCustomType and CustomType.LONG, and is optional here, unlike
         * the outer id.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("nationalNumber", "national_number", null, true, CustomType.LONG, Collections.emptyList()),
                ResponseField.forInt("countryCode", "country_code", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * Null when absent; equals compares numeric values.
         */
        final Long nationalNumber;

        final Integer countryCode;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required; the number and country code may each be null.
         */
        public C2cPhoneNumber(String __typename, Long nationalNumber, Integer countryCode) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.nationalNumber = nationalNumber;
            this.countryCode = countryCode;
        }

        public String get__typename() {
            return this.__typename;
        }

        public Long getNationalNumber() {
            return this.nationalNumber;
        }

        public Integer getCountryCode() {
            return this.countryCode;
        }

        /**
         * Writes __typename, the custom national number and the integer country code.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is required because writeCustom takes a CustomTypeField, which only
                    // index 1 is.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], nationalNumber);
                    writer.writeInt($responseFields[2], countryCode);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "C2cPhoneNumber{"
                        + "__typename=" + __typename + ", "
                        + "nationalNumber=" + nationalNumber + ", "
                        + "countryCode=" + countryCode
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof C2cPhoneNumber) {
                C2cPhoneNumber that = (C2cPhoneNumber) o;
                // Compares the type name, the national number and the country code.
                return this.__typename.equals(that.__typename)
                        && ((this.nationalNumber == null) ? (that.nationalNumber == null) : this.nationalNumber.equals(that.nationalNumber))
                        && ((this.countryCode == null) ? (that.countryCode == null) : this.countryCode.equals(that.countryCode));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits, so a national number of 42 contributes
            // 42.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (nationalNumber == null) ? 0 : nationalNumber.hashCode();
                h *= 1000003;
                h ^= (countryCode == null) ? 0 : countryCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three fields and builds the phone number object.
         */
        public static final class Mapper implements ResponseFieldMapper<C2cPhoneNumber> {
            @Override
            public C2cPhoneNumber map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The cast gives readCustomType the CustomTypeField it needs; the value comes back
                // typed as Long through the CustomType.LONG mapping.
                final Long nationalNumber = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final Integer countryCode = reader.readInt($responseFields[2]);
                return new C2cPhoneNumber(__typename, nationalNumber, countryCode);
            }
        }
    }

    /**
     * Builds an OUQLUser from a ResponseReader by reading all thirty-one fields in descriptor
     * order. It keeps one child mapper per nested object or list element type, created once per
     * Mapper and shared by every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<OUQLUser> {
        /**
         * Nine child mappers follow. Nested variants (Small, Medium, Large, TransactionStat,
         * RatingsAttribute, UserReview) are reached through these rather than held here.
         */
        final Rating.Mapper ratingFieldMapper = new Rating.Mapper();

        final PublicLocation.Mapper publicLocationFieldMapper = new PublicLocation.Mapper();

        final BackgroundImage.Mapper backgroundImageFieldMapper = new BackgroundImage.Mapper();

        final ConnectionCard.Mapper connectionCardFieldMapper = new ConnectionCard.Mapper();

        final ReviewSummary.Mapper reviewSummaryFieldMapper = new ReviewSummary.Mapper();

        final Review.Mapper reviewFieldMapper = new Review.Mapper();

        final OpeningHour.Mapper openingHourFieldMapper = new OpeningHour.Mapper();

        final Badge.Mapper badgeFieldMapper = new Badge.Mapper();

        final C2cPhoneNumber.Mapper c2cPhoneNumberFieldMapper = new C2cPhoneNumber.Mapper();

        /**
         * Reads fields from index 0 to 30, each with the reader method matching its descriptor's
         * type. The values become an object only at the final constructor call.
         */
        @Override
        public OUQLUser map(ResponseReader reader) {
            // Read first, at index 0; a null result here makes the final constructor call throw.
            final String __typename = reader.readString($responseFields[0]);
            // Custom scalar read: the cast gives readCustomType the CustomTypeField it needs, and
            // the value comes back typed as Long.
            final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String name = reader.readString($responseFields[2]);
            final String avatarNormal = reader.readString($responseFields[3]);
            final String avatarExtraLarge = reader.readString($responseFields[4]);
            final String joined = reader.readString($responseFields[5]);
            // readObject hands a reader for the nested rating to the callback, which delegates to
            // ratingFieldMapper.
            final Rating rating = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Rating>() {
                @Override
                public Rating read(ResponseReader reader) {
                    return ratingFieldMapper.map(reader);
                }
            });
            // Plain string read at index 7, between the rating and publicLocation objects.
            final String publicLocationName = reader.readString($responseFields[7]);
            final PublicLocation publicLocation = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<PublicLocation>() {
                @Override
                public PublicLocation read(ResponseReader reader) {
                    return publicLocationFieldMapper.map(reader);
                }
            });
            // BackgroundImage.Mapper in turn reads the small, medium and large variants through
            // its own child mappers.
            final BackgroundImage backgroundImage = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<BackgroundImage>() {
                @Override
                public BackgroundImage read(ResponseReader reader) {
                    return backgroundImageFieldMapper.map(reader);
                }
            });
            // readInt returns a boxed Integer, so a missing count stays null.
            final Integer following = reader.readInt($responseFields[10]);
            final Integer followers = reader.readInt($responseFields[11]);
            final String bio = reader.readString($responseFields[12]);
            final String responseTime = reader.readString($responseFields[13]);
            // readBoolean returns a boxed Boolean, keeping the tri-state of the flag.
            final Boolean usesDefaultAvatar = reader.readBoolean($responseFields[14]);
            final String lastActive = reader.readString($responseFields[15]);
            // Two-level callback for each element: the ListReader receives one item, and the
            // ObjectReader maps that item with connectionCardFieldMapper.
            final List<ConnectionCard> connectionCards = reader.readList($responseFields[16], new ResponseReader.ListReader<ConnectionCard>() {
                        @Override
                        public ConnectionCard read(ResponseReader.ListItemReader listItemReader) {
                            return listItemReader.readObject(new ResponseReader.ObjectReader<ConnectionCard>() {
                                @Override
                                public ConnectionCard read(ResponseReader reader) {
                                    return connectionCardFieldMapper.map(reader);
                                }
                            });
                        }
                    });
            // A single nested object whose own mapper reads two more lists.
            final ReviewSummary reviewSummary = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<ReviewSummary>() {
                @Override
                public ReviewSummary read(ResponseReader reader) {
                    return reviewSummaryFieldMapper.map(reader);
                }
            });
            // Each review element is mapped by reviewFieldMapper, which reads its nested
            // userReviews list.
            final List<Review> reviews = reader.readList($responseFields[18], new ResponseReader.ListReader<Review>() {
                        @Override
                        public Review read(ResponseReader.ListItemReader listItemReader) {
                            return listItemReader.readObject(new ResponseReader.ObjectReader<Review>() {
                                @Override
                                public Review read(ResponseReader reader) {
                                    return reviewFieldMapper.map(reader);
                                }
                            });
                        }
                    });
            // Each opening hour element is mapped by openingHourFieldMapper, which reads its own
            // string list.
            final List<OpeningHour> openingHours = reader.readList($responseFields[19], new ResponseReader.ListReader<OpeningHour>() {
                @Override
                public OpeningHour read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<OpeningHour>() {
                        @Override
                        public OpeningHour read(ResponseReader reader) {
                            return openingHourFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Each badge element is mapped by badgeFieldMapper, reading seven fields per badge.
            final List<Badge> badges = reader.readList($responseFields[20], new ResponseReader.ListReader<Badge>() {
                        @Override
                        public Badge read(ResponseReader.ListItemReader listItemReader) {
                            return listItemReader.readObject(new ResponseReader.ObjectReader<Badge>() {
                                @Override
                                public Badge read(ResponseReader reader) {
                                    return badgeFieldMapper.map(reader);
                                }
                            });
                        }
                    });
            final String websiteLink = reader.readString($responseFields[21]);
            // The phone number object carries its own custom LONG read inside
            // C2cPhoneNumber.Mapper.
            final C2cPhoneNumber c2cPhoneNumber = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<C2cPhoneNumber>() {
                @Override
                public C2cPhoneNumber read(ResponseReader reader) {
                    return c2cPhoneNumberFieldMapper.map(reader);
                }
            });
            // The remaining eight flags, at indexes 23 to 30, are all read with readBoolean.
            final Boolean hasFacebook = reader.readBoolean($responseFields[23]);
            final Boolean paymentsVerified = reader.readBoolean($responseFields[24]);
            final Boolean isTruyouMember = reader.readBoolean($responseFields[25]);
            final Boolean isAutosDealer = reader.readBoolean($responseFields[26]);
            final Boolean isSmallBusiness = reader.readBoolean($responseFields[27]);
            final Boolean isEmailVerified = reader.readBoolean($responseFields[28]);
            final Boolean potentialAutosSeller = reader.readBoolean($responseFields[29]);
            // Last read, at index 30, matching the final descriptor.
            final Boolean isPhoneNumberVerified = reader.readBoolean($responseFields[30]);
            // Arguments follow constructor order, which matches descriptor order. A null
            // __typename or id makes this call throw, so the whole map fails rather than returning
            // a partial object.
            return new OUQLUser(__typename, id, name, avatarNormal, avatarExtraLarge, joined, rating, publicLocationName, publicLocation, backgroundImage, following, followers, bio, responseTime, usesDefaultAvatar, lastActive, connectionCards, reviewSummary, reviews, openingHours, badges,
                    websiteLink, c2cPhoneNumber, hasFacebook, paymentsVerified, isTruyouMember, isAutosDealer, isSmallBusiness, isEmailVerified, potentialAutosSeller, isPhoneNumberVerified);
        }
    }
}
