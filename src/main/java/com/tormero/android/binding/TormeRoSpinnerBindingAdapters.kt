/*
 * Binding adapters for the custom spinner, covering two-way selected position, error text,
 * listener wiring, list and state adapters, and inline network errors. The position is set through
 * setSelectedItemPosition and read back through getSelectedItemPosition whenever the
 * selectedItemPositionAttrChanged listener fires. The state adapter's list is changed in place to
 * hold a hint at position 0, so every bound position counts that hint.
 */
package com.tormero.android.binding

import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.AdapterViewBindingAdapter

import com.tormero.android.adapters.ColorSpinnerAdapter
import com.tormero.android.adapters.StateAdapter
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.utils.StateUtil
import com.tormero.android.views.TormeRoSpinner

@BindingAdapter("android:selectedItemPosition")
fun TormeRoSpinner.setSelectedItemPosition(position: Int){
    // Equal positions are skipped, so a model update echoed from the user's own selection does not
    // select again and fire the listeners again.
    if(getSelectedItemPosition() != position){
        setSelectedItemPosition(position)
    }
}

@InverseBindingAdapter(attribute = "android:selectedItemPosition")
fun TormeRoSpinner.getSelectedItemPosition(): Int{
    return getSelectedItemPosition()
}

@BindingAdapter("error")
fun TormeRoSpinner.setError(text: String?){
    setError(text)
}

@BindingAdapter(
        value = ["android:onItemSelected", "android:onNothingSelected", "android:selectedItemPositionAttrChanged"],
        requireAll = false
)
fun TormeRoSpinner.setOnItemSelectedListener(selected: AdapterViewBindingAdapter.OnItemSelected?, nothingSelected: AdapterViewBindingAdapter.OnNothingSelected?, attrChanged: InverseBindingListener?){
    // When all three callbacks are absent, the listener is removed rather than replaced by an
    // empty wrapper.
    if(selected == null && nothingSelected == null && attrChanged == null){
        setOnItemSelectedListener(null)
    } else{
        // The component listener forwards each selection to the callbacks and calls the inverse
        // listener so the bound position updates.
        setOnItemSelectedListener(AdapterViewBindingAdapter.OnItemSelectedComponentListener(selected, nothingSelected, attrChanged))
    }
}

@BindingAdapter("app:data", "app:itemLayout", "app:dropDownLayout", requireAll = true)
fun TormeRoSpinner.setDataSource(data: List<String>, itemLayout: Int, dropDownLayout: Int){
    // Plain strings go through the colour adapter using the given item and drop-down layouts.
    setAdapter(ColorSpinnerAdapter(context, itemLayout, data), dropDownLayout)
}

@BindingAdapter(
        "app:stateData", "app:itemLayout", "app:dropDownLayout", "app:stateHint", requireAll = true
)
fun TormeRoSpinner.setStateDataSource(
        stateData: MutableList<StateUtil.State>,
        itemLayout: Int,
        dropDownLayout: Int,
        @StringRes stateHint: Int){
    // The hint is shown as the first entry of the list
    val hint: String = context.getString(stateHint)
    // The passed list itself gains this entry once, so position 0 is the hint and every state shifts by
    // one.
    if (stateData.firstOrNull()?.fullName != hint) {
        // The hint is passed as the first three constructor values, with an empty fourth.
        stateData.add(0, StateUtil.State(hint, hint, hint, ""))
    }

    setAdapter(StateAdapter(context, itemLayout, stateData), dropDownLayout)
}

/**
 * This is not a binding adapter; it sets the drop-down layout on the adapter before attaching the
 * adapter to the spinner.
 */
fun TormeRoSpinner.setAdapter(adapter: ArrayAdapter<out Any>, dropDownResource: Int){
    adapter.setDropDownViewResource(dropDownResource)
    setAdapter(adapter)
}

@BindingAdapter("app:networkError", "app:fieldName", requireAll = true)
fun TormeRoSpinner.setInlineError(dataStatusSnapshot: DataStatusSnapshot?, fieldName: String){
    val wrapper = dataStatusSnapshot?.stateInfo
    // This is the same lookup as the edit-text inline error, so any missing piece leaves the
    // spinner's error unchanged.
    if (wrapper !is ErrorResponseWrapper) return
    val response = wrapper.errorResponse ?: return
    val context = response.ouExceptionInlineContext ?: return

    if (context.elementName.equals(fieldName)){
        setError(context.message)
    }
}
