package com.tormero.android.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to support generation of sections given a message
 */
public class SectionHelper {
    public static final int NO_OF_ALPHABET_SECTION_NAMES = 26;
    private static final Character NON_ALPHABET_HEADER = '#';
    public static  int baseCharAIndex = 'A';
    /**
     * Created on the first assignSection call; while null, no section counts as assigned.
     */
    private List<Character> sectionsAssigned;

    /**
     * Get a section name given a string
     * @param sectionLabel
     * @return section name
     */
    private Character getSectionName(String sectionLabel) {

        // The label must be non-empty, because charAt(0) throws on an empty string. Upper-casing
        // first puts "apple" and "Apple" under the same section.
        char sectionName = sectionLabel.toUpperCase().charAt(0);
        // Offset from 'A', e.g. 'C' gives 2. Characters below 'A' give a negative index and fall
        // back to '#'.
        int indexOfSectionName = sectionName - baseCharAIndex;

        if( 0 <= indexOfSectionName && indexOfSectionName < NO_OF_ALPHABET_SECTION_NAMES ) {
            return sectionName;
        } else {
            return NON_ALPHABET_HEADER;
        }
    }

    /**
     * Checks if a section is already assigned
     * @param section
     * @return boolean flag indicating if the section has been assigned already
     */
    private boolean isSectionAssigned(char section) {
        // A null list means nothing has been assigned yet, so every section is still free.
        if(sectionsAssigned !=null && sectionsAssigned.contains(section)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the section name for a given string
     * @param sectionLabel
     * @return whether a section should be added for a given name. If it is already added, then this
     *         method returns false
     */
    public boolean shouldAssignSection(String sectionLabel) {
       char section = getSectionName(sectionLabel);

       return !isSectionAssigned(section);

    }

    /**
     * Assigns sections for UI representation
     * @param sectionLabel
     * @return the section character assigned for the given label
     */
    public char assignSection(String sectionLabel) {
        if(sectionsAssigned == null) {
            sectionsAssigned = new ArrayList<>();
        }
            char section = getSectionName(sectionLabel);
            // This method does no duplicate check, so calling it twice for one letter stores it
            // twice; shouldAssignSection is the test for whether a section already exists.
            sectionsAssigned.add(section);
            return section;


    }

    /**
     * Get a string that needs to be displayed on the fast scroll handle to represent a section
     * @param sectionLabel
     * @return The section character as a string or "#" if its a non-alphabetic section
     */
    public String getFastScrollSectionName(String sectionLabel) {

        return String.valueOf(getSectionName(sectionLabel));
    }



}
