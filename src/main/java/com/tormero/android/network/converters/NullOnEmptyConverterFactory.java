package com.tormero.android.network.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts an empty response body to null instead of handing it to the next converter (Gson fails
 * on an empty document). Non-empty bodies go to the converter that follows this one.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory
{
    public static NullOnEmptyConverterFactory create()
    {
        return new NullOnEmptyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
