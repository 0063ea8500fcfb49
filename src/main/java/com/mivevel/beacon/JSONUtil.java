package com.mivevel.beacon;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JSONUtil {

	private final static String TAG = "MivevelBeacon:JSONUtil";

	@TargetApi(Build.VERSION_CODES.KITKAT)
	static JSONObject createJSONObjectFromDNA(DNA deviceProfile, boolean isMandatoryLabels) {

		JSONObject jsoObj = new JSONObject();
		try {
			if (!isMandatoryLabels) {

				jsoObj.put("a2", deviceProfile.a2);

				JSONObject jsoA3 = null;
				Map<String, String> a3 = deviceProfile.a3;
				if (a3 != null) {
					jsoA3 = new JSONObject();
					for (Map.Entry<String, String> entry : a3.entrySet()) {
						jsoA3.put(entry.getKey(), entry.getValue());
					}
				}
				jsoObj.put("a3", jsoA3);

				jsoObj.put("a6", deviceProfile.a6);
				jsoObj.put("a7", deviceProfile.a7);
				jsoObj.put("a8", deviceProfile.a8);
				jsoObj.put("b2", deviceProfile.b2);
				jsoObj.put("b4", deviceProfile.b4);
				jsoObj.put("b5", deviceProfile.b5);
				jsoObj.put("b6", deviceProfile.b6);
				jsoObj.put("b7", deviceProfile.b7);
				jsoObj.put("b8", deviceProfile.b8);
				jsoObj.put("b9", deviceProfile.b9);
				jsoObj.put("c1", deviceProfile.c1);
				jsoObj.put("c2", deviceProfile.c2);
				jsoObj.put("c3", deviceProfile.c3);
				jsoObj.put("c4", deviceProfile.c4);
				jsoObj.put("c5", deviceProfile.c5);

				JSONObject jsoC6 = null;
				HashMap<String, HashMap<String, Integer>> c6 = deviceProfile.c6;
				if (c6 != null) {
					jsoC6 = new JSONObject();
					for (Map.Entry<String, HashMap<String, Integer>> entry : c6.entrySet()) {
						jsoC6.put(entry.getKey(), new JSONObject(entry.getValue()).toString());
					}
				}
				jsoObj.put("c6", jsoC6);
				jsoObj.put("c7", deviceProfile.c7);
				jsoObj.put("c8", deviceProfile.c8);
				jsoObj.put("c9", deviceProfile.c9);
				jsoObj.put("d1", deviceProfile.d1);
				jsoObj.put("d2", deviceProfile.d2);
				jsoObj.put("d3", deviceProfile.d3);
				jsoObj.put("d4", deviceProfile.d4);
				jsoObj.put("d5", deviceProfile.d5);
				jsoObj.put("d6", deviceProfile.d6);
				jsoObj.put("d7", deviceProfile.d7 != null ? new JSONArray(deviceProfile.d7) : null);
				jsoObj.put("d8", deviceProfile.d8);
				jsoObj.put("d9", deviceProfile.d9);
				jsoObj.put("e1", deviceProfile.e1);
				jsoObj.put("e2", deviceProfile.e2);
				jsoObj.put("e3", deviceProfile.e3);
				jsoObj.put("e4", deviceProfile.e4);
				jsoObj.put("e5", deviceProfile.e5);
				jsoObj.put("e6", deviceProfile.e6);
				jsoObj.put("e7", deviceProfile.e7);
				jsoObj.put("e8", deviceProfile.e8);
				jsoObj.put("e9", deviceProfile.e9);
				jsoObj.put("f1", deviceProfile.f1);
				jsoObj.put("f2", deviceProfile.f2);
				jsoObj.put("f3", deviceProfile.f3);
				jsoObj.put("f4", deviceProfile.f4);
				jsoObj.put("f7", deviceProfile.f7);
				jsoObj.put("f5", deviceProfile.f5);
				jsoObj.put("f6", deviceProfile.f6);
				jsoObj.put("f9", deviceProfile.f9);
				List<String> g1List = Util.convertArrayToList(deviceProfile.g1);
				jsoObj.put("g1", g1List != null ? new JSONArray(g1List) : null);
				jsoObj.put("g2", deviceProfile.g2);
				List<String> g3List = Util.convertArrayToList(deviceProfile.g3);
				jsoObj.put("g3", g3List != null ? new JSONArray(g3List) : null);
				jsoObj.put("g4", deviceProfile.g4);
				jsoObj.put("g5", deviceProfile.g5);
				jsoObj.put("g6", deviceProfile.g6);
				jsoObj.put("g7", deviceProfile.g7);

				JSONArray jsoG8 = new JSONArray();

				HashMap g8 = deviceProfile.g8;
				if (g8 != null) {
					Set<Map.Entry<String, float[]>> g8Set = g8.entrySet();
					for (Map.Entry<String, float[]> me : g8Set) {
						if (me.getValue() != null) {
							JSONArray g8Array = new JSONArray();
							g8Array.put(0, me.getKey());
							g8Array.put(1, me.getValue()[0]);
							g8Array.put(2, me.getValue()[1]);
							g8Array.put(3, me.getValue()[2]);
							jsoG8.put(g8Array);
						}
					}
				}
				jsoObj.put("g8", jsoG8);
				jsoObj.put("g9", deviceProfile.g9);
				jsoObj.put("h1", deviceProfile.h1);
				jsoObj.put("h2", deviceProfile.h2);
				jsoObj.put("h3", deviceProfile.h3);

				JSONArray jsoH4 = new JSONArray();

				HashMap h4 = deviceProfile.h4;
				if (h4 != null) {
					Set<Map.Entry<String, float[]>> h4Set = h4.entrySet();
					for (Map.Entry<String, float[]> me : h4Set) {
						if (me.getValue() != null) {
							JSONArray h4Array = new JSONArray();
							h4Array.put(0, me.getKey());
							h4Array.put(1, me.getValue()[0]);
							h4Array.put(2, me.getValue()[1]);
							h4Array.put(3, me.getValue()[2]);
							jsoH4.put(h4Array);
						}
					}
				}
				jsoObj.put("h4", jsoH4);
				jsoObj.put("h5", deviceProfile.h5);
				jsoObj.put("h6", deviceProfile.h6);
				jsoObj.put("h7", deviceProfile.h7);
				jsoObj.put("h8", deviceProfile.h8);
				jsoObj.put("h9", deviceProfile.h9);
				jsoObj.put("i1", deviceProfile.i1);
				jsoObj.put("i2", deviceProfile.i2);
				jsoObj.put("i3", deviceProfile.i3);
				jsoObj.put("i4", deviceProfile.i4);
				jsoObj.put("i5", deviceProfile.i5);
				jsoObj.put("i6", deviceProfile.i6);
				jsoObj.put("i7", deviceProfile.i7);
				jsoObj.put("i8", deviceProfile.i8);
				jsoObj.put("i9", deviceProfile.i9);
				jsoObj.put("j1", deviceProfile.j1);
				List<String> j2List = Util.convertArrayToList(deviceProfile.j2);
				jsoObj.put("j2", j2List != null ? new JSONArray(j2List) : null);
				jsoObj.put("j3", deviceProfile.j3);
				jsoObj.put("j4", deviceProfile.j4);
				jsoObj.put("j5", deviceProfile.j5);
				jsoObj.put("l1", deviceProfile.l1 != null ? new JSONArray(deviceProfile.l1) : null);
				jsoObj.put("o8", deviceProfile.o8);
				jsoObj.put("r8", deviceProfile.r8);
				jsoObj.put("s5", deviceProfile.s5);
				jsoObj.put("s6", deviceProfile.s6);
				jsoObj.put("t1", deviceProfile.t1);
				jsoObj.put("t2", deviceProfile.t2);
			}
			jsoObj.put("a9", deviceProfile.a9);
			jsoObj.put("b1", deviceProfile.b1);
			jsoObj.put("b3", deviceProfile.b3);
			jsoObj.put("f8", deviceProfile.f8 != null ? new JSONArray(deviceProfile.f8) : null);
			jsoObj.put("j6", deviceProfile.j6);
			jsoObj.put("j7", deviceProfile.j7);
			jsoObj.put("j8", deviceProfile.j8);
			jsoObj.put("j9", deviceProfile.j9);
			jsoObj.put("k1", deviceProfile.k1);
			jsoObj.put("k2", deviceProfile.k2);
			jsoObj.put("k3", deviceProfile.k3);
			jsoObj.put("k4", deviceProfile.k4);
			jsoObj.put("k5", deviceProfile.k5);
			jsoObj.put("k6", deviceProfile.k6);
			jsoObj.put("k7", deviceProfile.k7);
			jsoObj.put("k8", deviceProfile.k8);
			jsoObj.put("k9", deviceProfile.k9);
			jsoObj.put("l2", deviceProfile.l2);
			jsoObj.put("l3", deviceProfile.l3);
			jsoObj.put("l4", deviceProfile.l4);
			jsoObj.put("l5", deviceProfile.l5);
			jsoObj.put("l6", deviceProfile.l6);
			jsoObj.put("l7", deviceProfile.l7);
			jsoObj.put("l8", deviceProfile.l8);
			jsoObj.put("l9", deviceProfile.l9);
			jsoObj.put("m1", deviceProfile.m1);
			jsoObj.put("m2", deviceProfile.m2);
			jsoObj.put("m3", deviceProfile.m3);
			jsoObj.put("m4", deviceProfile.m4);
			jsoObj.put("m5", deviceProfile.m5);
			jsoObj.put("m6", deviceProfile.m6);
			jsoObj.put("m7", deviceProfile.m7);
			jsoObj.put("m8", deviceProfile.m8);
			jsoObj.put("m9", deviceProfile.m9);
			jsoObj.put("n1", deviceProfile.n1);
			jsoObj.put("n2", deviceProfile.n2);
			jsoObj.put("n3", deviceProfile.n3);
			jsoObj.put("n4", deviceProfile.n4);
			jsoObj.put("n5", deviceProfile.n5);
			jsoObj.put("n6", deviceProfile.n6);
			jsoObj.put("n7", deviceProfile.n7);
			jsoObj.put("n8", deviceProfile.n8);
			jsoObj.put("n9", deviceProfile.n9);
			jsoObj.put("o1", deviceProfile.o1);
			jsoObj.put("o2", deviceProfile.o2);
			jsoObj.put("o3", deviceProfile.o3);
			jsoObj.put("o4", deviceProfile.o4);
			jsoObj.put("o5", deviceProfile.o5);
			jsoObj.put("o6", deviceProfile.o6);
			jsoObj.put("o7", deviceProfile.o7);
			jsoObj.put("o9", deviceProfile.o9);
			jsoObj.put("p1", deviceProfile.p1);
			jsoObj.put("p2", deviceProfile.p2);
			jsoObj.put("p3", deviceProfile.p3);
			jsoObj.put("p4", deviceProfile.p4 != null ? new JSONArray(deviceProfile.p4) : null);
			jsoObj.put("p5", deviceProfile.p5);
			jsoObj.put("p6", deviceProfile.p6 != null ? new JSONArray(deviceProfile.p6) : null);
			jsoObj.put("p7", deviceProfile.p7);
			jsoObj.put("p8", deviceProfile.p8 != null ? new JSONArray(deviceProfile.p8) : null);
			jsoObj.put("p9", deviceProfile.p9);
			jsoObj.put("q1", deviceProfile.q1 != null ? new JSONArray(deviceProfile.q1) : null);
			jsoObj.put("q2", deviceProfile.q2);
			jsoObj.put("q3", deviceProfile.q3 != null ? new JSONArray(deviceProfile.q3) : null);
			jsoObj.put("q4", deviceProfile.q4);
			jsoObj.put("q5", deviceProfile.q5);
			jsoObj.put("q6", deviceProfile.q6);
			jsoObj.put("q7", deviceProfile.q7);
			jsoObj.put("q8", deviceProfile.q8);
			jsoObj.put("q9", deviceProfile.q9);
			jsoObj.put("r1", deviceProfile.r1);
			jsoObj.put("r2", deviceProfile.r2);
			jsoObj.put("r3", deviceProfile.r3);
			jsoObj.put("r4", deviceProfile.r4);
			jsoObj.put("r5", deviceProfile.r5);
			jsoObj.put("r6", deviceProfile.r6);
			jsoObj.put("r7", deviceProfile.r7);
			jsoObj.put("s1", deviceProfile.s1);
			jsoObj.put("s2", deviceProfile.s2);
			jsoObj.put("s3", deviceProfile.s3 != null ? new JSONArray(deviceProfile.s3) : null);
			jsoObj.put("s4", deviceProfile.s4);

			LOG.D(TAG, jsoObj.toString());

		} catch (JSONException jsonExcep) {
			LOG.E(TAG, "Exception while creating json object ", jsonExcep);
		}

		return jsoObj;
	}

}
