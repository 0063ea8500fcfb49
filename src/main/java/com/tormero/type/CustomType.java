package com.tormero.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The GraphQL schema's custom scalars the queries use, with the Java type each maps to.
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
