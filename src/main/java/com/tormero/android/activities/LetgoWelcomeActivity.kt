/*
 * Shows a welcome screen whose get-started button opens search and then closes this activity; the
 * layout comes from getContentViewLayoutId.
 */
package com.tormero.android.activities

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.tormero.R
import com.tormero.android.views.buttons.TormeRoPrimaryButton

class LetgoWelcomeActivity : BaseTormeRoActivity() {

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        findViewById<TormeRoPrimaryButton>(R.id.get_started)!!.setOnClickListener { view -> onClick(view) }
    }

    private fun onClick(view: View) {
        activityController.launchSearchToTopOfActivityStack()
        // Finishing after the launch takes the welcome screen off the back stack, so pressing back
        // does not return to it.
        finish()
    }

    @LayoutRes
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_letgo_welcome
    }

}
