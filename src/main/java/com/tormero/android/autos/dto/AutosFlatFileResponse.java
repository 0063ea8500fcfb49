/*
 * Mirrors a nested response payload of vehicle trim data: a token plus a year list, where each
 * year holds makes and each make holds models, every level carrying just a name.
 */
package com.tormero.android.autos.dto;

public class AutosFlatFileResponse {

  public AutosTrimData data;

  public static class AutosTrimData {
    public String token;
    public AutosTrimInfo triminfo;

    public static class AutosTrimInfo {
      public AutosYearDTO[] years;

      public static class AutosYearDTO {
        public String name;
        public AutosYearDTO.AutosMakeDTO[] makes;

        public static class AutosMakeDTO {
          public String name;
          public AutosYearDTO.AutosMakeDTO.AutosModelDTO[] models;

          public static class AutosModelDTO {
            public String name;
          }
        }
      }
    }
  }
}
