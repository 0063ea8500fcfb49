/*
 * Builds a table of US states, Canadian provinces, US territories and Pacific or armed-forces
 * postal entries, chosen by the flags in a UtilityContext, and maps full names to postal codes.
 * The constructor fills statesList and nameToStateMap together through addState and then sorts the
 * list once by postcode. Nothing is added after construction, so both structures stay fixed for
 * the object's life. getDefaultInstance lazily builds one shared instance with US, Canadian and
 * territory entries plus the collapsed Pacific group.
 */
package com.tormero.android.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateUtil {
    /**
     * Shared instance, created on the first call to getDefaultInstance and never replaced after
     * that.
     */
    private static StateUtil instance;

    /**
     * Maps a lower-cased full name to its entry. A repeated full name would replace the earlier
     * entry here, while statesList keeps both.
     */
    private Map<String, State> nameToStateMap = new HashMap<>();
    /**
     * Holds every added entry, in postcode order once the constructor's sort has run. Callers only
     * ever get copies of it.
     */
    private List<State> statesList = new ArrayList<>();

    /**
     * The default flags give 51 US entries, 13 Canadian, 4 territories and the 3 collapsed Pacific
     * entries, 71 in all.
     */
    public static  StateUtil getDefaultInstance(){
        if (instance == null){
           UtilityContext context = new UtilityContext();
           context.setTerritories(true).setUs(true).setExpandPacificTerritories(false).setCanadian(true);
           instance = new StateUtil(context);
        }
        return instance;
    }

    /**
     * Each flag adds one group. The Pacific choice has no flag of its own to gate it, so either
     * the expanded four or the collapsed three are always added, even when territories is false.
     * Sorting must come last so that every group ends up interleaved by postcode, for example AA,
     * AB, AE, AK, AL with the default flags.
     */
    public StateUtil(UtilityContext utilityContext){
        if (utilityContext.isUs()){
            initStates();
        }

        if (utilityContext.isCanadian()){
            initCandian();
        }

        if (utilityContext.isTerritories()){
            initUsTerritories();
        }

        if (utilityContext.isExpandPacificTerritories()){
            initExpandedPacificTerritories();
        }
        else{
            initCollapsedPacificTerritories();
        }

        sortStates();
    }

    /**
     * Orders entries by State.compareTo, which is plain postcode order, and places any null
     * entries after all non-null ones.
     */
    private void sortStates(){
        Collections.sort(statesList, new Comparator<State>(){

            @Override
            public int compare(State lhs, State rhs){
                if (lhs == null){
                    return (rhs == null) ? 0 : 1;
                }
                else if (rhs == null){
                    return -1;
                }
                else{
                    return lhs.compareTo(rhs);
                }
            }
        });
    }

    /**
     * Returns a fresh list, so callers can reorder or edit it without touching statesList. The
     * State objects themselves are shared.
     */
    public List<State> getStates(){
        return new ArrayList<State>(statesList);
    }

    /**
     * The lookup ignores case: "new york" and "NEW YORK" both give "NY". An unknown name comes
     * back unchanged, so "Narnia" returns "Narnia". Input that fails StringUtils.isNotEmpty is
     * returned as is, with no lookup.
     */
    public String getStateAbbreviation(String stateName){
        if (StringUtils.isNotEmpty(stateName)){
            String name = stateName.toLowerCase();
            if (nameToStateMap.containsKey(name)){
                stateName = nameToStateMap.get(name).postcode;
            }
        }
        return stateName;
    }

    /**
     * The lower-cased full name is stored as the entry's apiKey and is also used as the map key.
     */
    private void addState(String fullName, String shortName, String postcode){
        State newState = new State(fullName, shortName, postcode, fullName.toLowerCase());
        statesList.add(newState);
        // Keyed by lower-case name to match the lookup in getStateAbbreviation
        nameToStateMap.put(newState.getFullName().toLowerCase(), newState);
    }

    /**
     * The postcode doubles as the short name, so Alberta gets the short name "AB".
     */
    private void addState(String fullName, String postcode){
        addState(fullName, postcode, postcode);
    }

    /**
     * Used only when expandPacificTerritories is set. Otherwise the three entries below are added
     * instead.
     */
    private void initExpandedPacificTerritories(){
        addState("Marshall Islands", "MH");
        addState("Micronesia", "FM");
        addState("Northern Marianas", "MP");
        addState("Palau", "PW");
    }

    private void initCollapsedPacificTerritories(){
        addState("Armed Forces (ae)","AE");
        addState("Armed Forces Americas","AA");
        addState("Armed Forces Pacific","AP");
    }

    private void initUsTerritories(){
        addState("American Samoa","AS");
        addState("Guam","GU");
        addState("Virgin Islands","VI");
        addState("Puerto Rico","PR");
    }

    private void initCandian(){
        addState("Alberta","AB");
        addState("British Columbia","BC");
        addState("Manitoba","MB");
        addState("New Brunswick","NB");
        addState("Newfoundland","NF");
        addState("Northwest Territories","NT");
        addState("Nova Scotia","NS");
        addState("Nunavut","NU");
        addState("Ontario","ON");
        addState("Prince Edward Island","PE");
        addState("Quebec","PQ");
        addState("Saskatchewan","SK");
        addState("Yukon Territory","YT");
    }
    
    private void initStates(){
        addState("Alabama", "Ala.", "AL");
        addState("Alaska","Alaska","AK");
        addState("Arizona", "Ariz.", "AZ");
        addState("Arkansas", "Ark.", "AR");
        addState("California", "Calif.", "CA");
        addState("Colorado", "Colo.", "CO");
        addState("Connecticut", "Conn.", "CT");
        addState("Delaware", "Del.", "DE");
        addState("District of Columbia", "D.C.", "DC");
        addState("Florida", "Fla.", "FL");
        addState("Georgia", "Ga", "GA");
        addState("Hawaii","Hawaii","HI");
        addState("Idaho", "Idaho","ID");
        addState("Illinois", "Ill.","IL");
        addState("Indiana", "Ind.", "IN");
        addState("Iowa","Iowa","IA");
        addState("Kansas", "Kans.","KS");
        addState("Kentucky", "Ky.","KY");
        addState("Louisiana", "La.", "LA");
        addState("Maine","Maine","ME");
        addState("Maryland", "Md.", "MD");
        addState("Massachusetts", "Mass.", "MA");
        addState("Michigan", "Mich.", "MI");
        addState("Minnesota", "Minn.","MN");
        addState("Mississippi","Miss.", "MS");
        addState("Missouri", "Mo.","MO");
        addState("Montana", "Mont.", "MT");
        addState("Nebraska", "Nebr.", "NE");
        addState("Nevada", "Nev.", "NV");
        addState("New Hampshire", "N.H.", "NH");
        addState("New Jersey", "N.J.", "NJ");
        addState("New Mexico", "N.M.", "NM");
        addState("New York", "N.Y.", "NY");
        addState("North Carolina", "N.C.", "NC");
        addState("North Dakota", "N.D.", "ND");
        addState("Ohio","Ohio", "OH");
        addState("Oklahoma", "Okla.", "OK");
        addState("Oregon", "Ore.", "OR");
        addState("Pennsylvania", "Pa.", "PA");
        addState("Rhode Island", "R.I.", "RI");
        addState("South Carolina","S.C.", "SC");
        addState("South Dakota","S.D.","SD");
        addState("Tennessee", "Tenn.", "TN");
        addState("Texas", "Tex.", "TX");
        addState("Utah", "Utah", "UT");
        addState("Vermont", "Vt.", "VT");
        addState("Virginia", "Va.", "VA");
        addState("Washington", "WA");
        addState("West Virginia", "W.Va.", "WV");
        addState("Wisconsin", "Wis.", "WI");
        addState("Wyoming", "Wyo.", "WY");
    }

    /**
     * The fields are set once in the constructor and are only exposed through getters. Ordering,
     * equality and hashing all use the postcode alone, so two entries with the same postcode but
     * different names count as equal.
     */
    public static class State implements Comparable<State>{
        private String fullName;
        private String shortName;
        private String postcode;
        private String apiKey;

        public State(String fullName, String shortName, String postcode, String apiKey){
            this.fullName = fullName;
            this.shortName = shortName;
            this.postcode = postcode;
            this.apiKey = apiKey;
        }

        public String getFullName(){
            return fullName;
        }

        public String getShortName(){
            return shortName;
        }

        public String getPostcode(){
            return postcode;
        }

        public String getApiKey(){
            return apiKey;
        }

        /**
         * A null argument gives a positive result. Otherwise this is String order of postcodes, so
         * "AB" sorts before "AE".
         */
        @Override
        public int compareTo(State another){
            if (another == null){
                return 1;
            }
            else{
                return postcode.compareTo(another.postcode);
            }
        }

        /**
         * The postcode comparison allows null and matches hashCode below, which keeps equals and
         * hashCode consistent.
         */
        @Override
        public boolean equals(Object o){
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            State state = (State) o;

            return postcode != null ? postcode.equals(state.postcode) : state.postcode ==
                    null;

        }

        @Override
        public int hashCode(){
            return postcode != null ? postcode.hashCode() : 0;
        }
    }

    /**
     * Flags that pick which groups the StateUtil constructor loads. All start false, and each
     * setter returns this so calls can be chained, as in getDefaultInstance.
     */
    public static class UtilityContext
    {
        private boolean territories;
        private boolean canadian;
        private boolean us;
        private boolean expandPacificTerritories;

        public boolean isTerritories(){
            return territories;
        }

        public UtilityContext setTerritories(boolean territories){
            this.territories = territories;
            return this;
        }

        public boolean isCanadian(){
            return canadian;
        }

        public UtilityContext setCanadian(boolean canadian){
            this.canadian = canadian;
            return this;
        }

        public boolean isUs(){
            return us;
        }

        public UtilityContext setUs(boolean us){
            this.us = us;
            return this;
        }

        public boolean isExpandPacificTerritories(){
            return expandPacificTerritories;
        }

        public UtilityContext setExpandPacificTerritories(boolean expandPacificTerritories){
            this.expandPacificTerritories = expandPacificTerritories;
            return this;
        }
    }
}
