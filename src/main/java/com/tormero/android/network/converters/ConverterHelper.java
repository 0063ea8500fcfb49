/*
 * Builds the ordered list of Retrofit converter factories that the network layer uses.
 */
package com.tormero.android.network.converters;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ConverterHelper
{
    public static List<Converter.Factory> provideConverters(final Gson gson)
    {
        final List<Converter.Factory> converters = new ArrayList<>();

        // Retrofit asks each factory in list order and uses the first converter it gets back. This
        // factory gets first chance at every body, and scalars are tried before Gson, which
        // accepts any type.
        converters.add(NullOnEmptyConverterFactory.create());
        converters.add(ScalarsConverterFactory.create());
        // A null Gson falls back to the factory's own default Gson.
        converters.add(gson != null ? GsonConverterFactory.create(gson) : GsonConverterFactory.create());

        return converters;
    }

}
