package com.tormero.android.dto;

/**
 * What the shippability check needs to know about the item being posted.
 */
public class ShippabilityModelRequestBody {
    private String title;
    private String description;
    private Integer categoryId;
    private Double price;
    private Integer condition;

    public ShippabilityModelRequestBody() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * Takes the post's current title, description, category, price and condition.
     */
    public void setAllFields(ItemPost itemPost) {
        title = itemPost.getTitle();
        description = itemPost.getDescription();
        categoryId = itemPost.getCategory() != null ? itemPost.getCategory().getId() : null;
        price = itemPost.getPrice();
        condition = itemPost.getCondition();
    }
}
