/*
 * Public-field tree for one make, model and year. The tree lists its trims, and each trim lists
 * its vehicles; every trim and vehicle carries a name and an id.
 */
package com.tormero.android.dto;

public class AutosVehicleStyleResponse {
    public AutosVehicleStyleData data;

    public static class AutosVehicleStyleData {
        public String make;
        public String model;
        public String year;
        public Trim[] trims;

        public static class Trim {
            public String name;
            public String id;
            public Vehicle[] vehicles;

            public static class Vehicle {
                public String name;
                public String id;
            }
        }
    }
}
