/*
 * Builds Item objects from two fragment types or from another Item, filling only the fields each
 * source supplies.
 */
package com.tormero.android.dto.translator;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Photo;
import com.tormero.fragment.OUQLBoardItem;
import com.tormero.fragment.OUQLItem;

public class ItemTranslator {
    public Item getItem(OUQLItem ouqlItem) {
        // A missing state becomes 0.
        Item item = new Item(ouqlItem.getId(),
                ouqlItem.getTitle(),
                ouqlItem.getPrice(),
                ouqlItem.getState() != null ? ouqlItem.getState() : 0);

        // Only the owner's id is carried into a new Person.
        if (ouqlItem.getOwner() != null) {
            Person person = new Person();
            person.setId(ouqlItem.getOwner().getId());
            item.setOwner(person);
        }

        item.setLocationName(ouqlItem.getLocationName());

        // Photos stay unset when the source list is null, and an empty list gives a zero-length
        // array; each element is wrapped in a Photo at the same index.
        if (ouqlItem.getPhotos() != null) {
            item.setPhotos(new Photo[ouqlItem.getPhotos().size()]);
            for (int i = 0; i < ouqlItem.getPhotos().size(); i++) {
                item.getPhotos()[i] = new Photo(ouqlItem.getPhotos().get(i));
            }
        }
        return item;
    }

    /**
     * Same as the OUQLItem version but without owner or location name.
     */
    public Item getItem(OUQLBoardItem ouqlItem) {
        Item item = new Item(ouqlItem.getId(),
                ouqlItem.getTitle(),
                ouqlItem.getPrice(),
                ouqlItem.getState() != null ? ouqlItem.getState() : 0);

        if (ouqlItem.getPhotos() != null) {
            item.setPhotos(new Photo[ouqlItem.getPhotos().size()]);
            for (int i = 0; i < ouqlItem.getPhotos().size(); i++) {
                item.getPhotos()[i] = new Photo(ouqlItem.getPhotos().get(i));
            }
        }
        return item;
    }

    /**
     * Builds a new Item from id, title, price, state and photos only; other fields of the source
     * are not set on it.
     */
    public Item getItem(Item item) {
        Item searchItem = new Item(item.getId(),
                item.getTitle(),
                item.getPrice(),
                item.getState());
        searchItem.setPhotos(item.getPhotos());
        return searchItem;
    }
}
