/*
 * Request body for a post evaluation that carries listing basics plus vehicle year, make, model,
 * mileage and VIN. Every field is set once by the constructor, and there are no getters or
 * setters.
 */
package com.tormero.android.dto;

public class PostEvaluateRequestBody {

    private String title;
    private int categoryId;
    /**
     * Boxed so a condition can be passed as null, unlike the primitive fields, which always hold a
     * number.
     */
    private Integer condition;
    private String description;
    private int vehicleYear;
    private String vehicleMake;
    private String vehicleModel;
    private int vehicleMileage;
    private String vehicleVin;

    public PostEvaluateRequestBody(String title, int categoryId, Integer condition,
                                   String description, int vehicleYear, String vehicleMake,
                                   String vehicleModel, int vehicleMileage, String vehicleVin) {
        this.title = title;
        this.categoryId = categoryId;
        this.condition = condition;
        this.description = description;
        this.vehicleYear = vehicleYear;
        this.vehicleMake = vehicleMake;
        this.vehicleModel = vehicleModel;
        this.vehicleMileage = vehicleMileage;
        this.vehicleVin = vehicleVin;
    }
}
