/*
 * Inserts a separator between fixed-size groups and strips it again, carrying the cursor both
 * ways. Both functions must get the same groupSizes so the separator positions line up.
 */
package com.tormero.android.utils

import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * With groups [3,3,3] and '-': "123456789" gives "123-456-789" and "12345" gives "123-45".
 * Characters past the groups' total are dropped, and null gives an empty result.
 */
fun insertCharacterBetweenGroups(original: CharSequence?, character: Char, groupSizes: Array<Int>): CharSequence {

    val stringBuilder = SpannableStringBuilder()

    original?.let { charSequence ->
        val contentLength = groupSizes.sum()
        var start = 0

        (groupSizes.indices).forEach { index ->
            val groupSize = groupSizes[index]
            val end = start + groupSize
            if (charSequence.length > end) {
                stringBuilder.append(charSequence.subSequence(start, end).toString())
                if (contentLength > end) {
                    stringBuilder.append(character)
                }
                start = end
            } else {
                // The input ends inside this group or exactly at its end: copy the rest and stop,
                // so no separator follows the last character.
                stringBuilder.append(charSequence.subSequence(start, kotlin.math.min(end, charSequence.length)).toString())
                return@let
            }
        }
    }

    // Maintain cursor position if possible
    if (original is Spanned) {
        // Maps the old cursor into the grouped text. Cursor 5 with [3,3,3]: 5 is past the first
        // boundary at 3, so the index and the counter each step over one separator; the next
        // boundary is 7, which is at least 6, giving cursor 6 after "123-45".
        val selectionEnd = original.getSpanEnd(Selection.SELECTION_END)
        var index = selectionEnd
        var currentCounter = 0

        for (group in groupSizes) {
            currentCounter += group

            if (index <= currentCounter) {
                break
            } else {
                index++
                currentCounter++
            }
        }

        // Clamped because the cursor can point past text that was dropped.
        val selection = if (index > stringBuilder.length) stringBuilder.length else index
        Selection.setSelection(stringBuilder, selection)
    } else {
        Selection.setSelection(stringBuilder, stringBuilder.length)
    }

    return stringBuilder
}

/**
 * On an Editable, groupSizes needs at least one entry, because its first size is read.
 */
fun stripCharacter(formatted: CharSequence?, character: Char, groupSizes: Array<Int>): CharSequence {
    if (formatted is Editable) {
        val selectionEnd = formatted.getSpanEnd(Selection.SELECTION_END)
        val stringBuilder = SpannableStringBuilder()
        var cursorOffset = 0
        // The index where the next separator belongs, e.g. 3 and then 7 for [3,3,3].
        var groupSelection = groupSizes[0]
        var counter = 0

        (0 until formatted.length).forEach { index ->
            val char = formatted[index]
            // true when the character is left out of the stripped text
            val dropChar: Boolean =
                if (char == character) {
                    if (index < selectionEnd) {
                        cursorOffset += 1
                    }
                    true
                } else if (index == groupSelection - 1 && formatted.length > groupSelection + 1
                        && formatted[groupSelection + 1] != character
                        && formatted[groupSelection] != character && selectionEnd == groupSelection) {
                    // The cursor sits at a group boundary with no separator there or just after
                    // it: the group's last character is dropped too, and the cursor moves back
                    // one.
                    cursorOffset += 1
                    true
                } else {
                    index == groupSelection - 1 && formatted.length == groupSelection + 1
                            && formatted[groupSelection] != character && selectionEnd == groupSelection
                }

            if (!dropChar) {
                stringBuilder.append(char)
            }

            // Passing a separator slot moves past the next group and its separator; after the last
            // group it stays put.
            if (index == groupSelection) {
                if (++counter < groupSizes.size) {
                    groupSelection += groupSizes[counter] + 1
                }
            }
        }

        Selection.setSelection(stringBuilder, selectionEnd - cursorOffset)
        return stringBuilder
    }

    // A null input yields an empty string: index 0 falls back to the separator itself, which is
    // skipped. No cursor is kept.
    val stringBuilder = StringBuilder()
    (0..(formatted?.length?.minus(1) ?: 0)).forEach { index ->
        val char = formatted?.get(index) ?: character
        if (char != character) {
            stringBuilder.append(char)
        }
    }
    return stringBuilder.toString()
}
