/*
 * Wires a rating bar and a Later button to UserRatingViewModel and reacts to its rateResult. A
 * RateNow result opens the store listing through a navigator and closes the screen; otherwise the
 * screen shows the feedback dialog or finishes.
 */
package com.dorroro.rate

import android.os.Bundle
import android.widget.Button
import android.widget.RatingBar
import androidx.activity.viewModels
import app.feedback.FeedbackDialogFragment
import navigation.NavigatorImpl
import com.dorroro.rate.rating.RatingResult
import com.dorroro.rate.rating.UserRatingViewModel
import com.drawingpad.paint.brushes.R
import java.lang.ref.WeakReference

/**
 * The rating prompt shown after a save: four or five stars open the store page, fewer ask for
 * feedback, Later closes it.
 */
class RateActivity : RateActivityBase() {

    private val viewModel: UserRatingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate)
        // Shared between the listener and the observer. It is set before the view model is told,
        // so the observer reads the latest rating's verdict, and it stays true for a later Later
        // press.
        var lowRating = false
        viewModel.rateResult.observe(this) { result ->
            when {
                result is RatingResult.RateNow -> {
                    NavigatorImpl(this).apply { attach(WeakReference(this@RateActivity)) }
                        .openAppInStore(packageName)
                    finish()
                }
                lowRating -> FeedbackDialogFragment().show(supportFragmentManager, "feedback")
                else -> finish()
            }
        }
        findViewById<RatingBar>(R.id.ratingBar)!!.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // GOOD_RATING is 4: 3.5 stars count as low, while 4 or more do not.
                lowRating = rating < GOOD_RATING
                if (lowRating) viewModel.onRateLater() else viewModel.onRateNow()
            }
        }
        findViewById<Button>(R.id.laterButton)!!.setOnClickListener { viewModel.onRateLater() }
    }

    private companion object {
        const val GOOD_RATING = 4f
    }
}
