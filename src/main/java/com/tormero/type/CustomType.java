package com.tormero.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars and the Java types they map to.
 */
public enum CustomType implements ScalarType {
  LONG {
    @Override
    public String typeName() {
      return "Long";
    }

    @Override
    public Class javaType() {
      return Long.class;
    }
  }
}
