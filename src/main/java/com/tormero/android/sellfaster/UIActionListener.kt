package com.tormero.android.sellfaster

/**
 * Used to send an event down the hierarchy
 */
interface UIActionListener {
    /**
     * param resultCode: Used to set a custom resultCode
     */
    fun finishActivity(resultCode: Int? = null)

    /**
     * Tells the UI to display the promote success screen
     * param message: The message to be displayed when everything is completed
     */
    fun showPromoteSuccess(message: String)

    /**
     * Tells the UI to display an dialog with these custom parameters
     * param title: The Modal's title TextView
     * param description: The paragraph description
     * param subDescription: A smaller description under the main description
     * param helpText: Text for the help Button
     * param buttonText: Text for the call to action button
     * param imageHeader: an Image displayed in the top of the modal
     */
    fun showPurchaseDialog(title: String, description: String, subDescription: String, helpText: String, buttonText: String, imageHeader: Int)
}
