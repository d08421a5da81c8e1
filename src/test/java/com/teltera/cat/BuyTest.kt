/*
 * Checks the free-use count kept in preferences, the buy dialog that opens once it runs out and
 * what its choices grant, and payment on BuyAct; each test sets the switches it needs, which
 * AppTest resets.
 */
package com.teltera.cat

import android.widget.TextView
import com.teltera.cat.act.BuyAct
import com.teltera.cat.constant.SpConstant
import com.teltera.cat.utils.FreeSizeUtil
import com.vitas.base.ktx.rewardAdCompletes
import com.vitas.base.utils.BasicUtil
import com.vitas.base.view.vm.CommonUserVM
import com.vitas.coin.R
import com.vitas.pay.alibaba.ktx.alipayPaid
import com.vitas.utils.Utils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator

class BuyTest : AppTest() {

    private fun freeUses() = Utils.app.getSharedPreferences("sp", 0).getInt(SpConstant.KEY_FREE_SIZE, -1)

    private fun playAnswer() = tap(page(R.id.p, R.id.imgTranslateBg2))

    @Test
    fun freeUsesPlayTheSameAnswerUntilTheNextRecordingThenTheBuyDialogOpens() {
        start()
        FreeSizeUtil.addFreeSize(2)
        // After addFreeSize(2), two plays leave 0 uses and the second replays the first answer;
        // only the third play, with none left, opens the dialog.
        playAnswer()
        val answer = played()
        assertTrue(answer, Regex("file:///android_asset/cat/([0-9]|1[01]).mp3").matches(answer))
        assertEquals(10L, ShadowVibrator().milliseconds)
        playAnswer()
        assertEquals(answer, played())
        assertEquals(0, freeUses())
        assertNull(ShadowDialog.getLatestDialog())
        playAnswer()
        tap(dialogView(R.id.o))
        assertEquals(BuyAct::class.java.name, started().component!!.className)
    }

    @Test
    fun theDogPagePlaysADogAnswerAndPureModeSpendsNothingBelowZero() {
        // Set before start so pure mode is in force; a play with 0 uses left still plays, and the
        // count stays 0.
        BasicUtil.pure = true
        start()
        FreeSizeUtil.addFreeSize(0)
        tap(act.findViewById(R.id.n))
        playAnswer()
        assertTrue(Regex("file:///android_asset/dog/([0-9]|1[0-4]).mp3").matches(played()))
        assertEquals(0, freeUses())
    }

    @Test
    fun theBuyDialogGivesAUseOnlyForACompletedAdOrThanksForAReview() {
        start()
        playAnswer()
        tap(dialogView(R.id.n))
        // The earlier tap, made with no completed ad, granted nothing; now the same tap grants one
        // use and a toast.
        rewardAdCompletes = true
        playAnswer()
        assertNull(toast())
        tap(dialogView(R.id.n))
        assertEquals(1, freeUses())
        assertEquals("领取成功", toast())
        // With freeWithGood the dialog offers a review instead; coming back from the store page
        // grants no use, so the count ends at 0.
        BasicUtil.freeWithGood = true
        FreeSizeUtil.useSize()
        playAnswer()
        assertEquals("五星好评解锁使用", dialogView<TextView>(R.id.p).text)
        tap(dialogView(R.id.n))
        assertEquals("market://details?id=com.vitas.coin", started().dataString)
        // GoodUtil calls back only on a resume that follows a stop, so this round trip is what
        // shows the second toast.
        main.pause().stop().restart().start().resume()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(0, freeUses())
    }

    @Test
    fun buyingNeedsALoginAndPaysOnlyWhenThePaymentSucceeds() {
        val buy = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        tap(buy.findViewById(R.id.buyMonth))
        assertEquals("com.vitas.action.LOGIN", started().action)
        CommonUserVM.userName.value = "小明"
        alipayPaid = true
        tap(buy.findViewById(R.id.buyMonth))
        assertEquals("支付失败", toast())
        // Payment with the type first selected failed even with alipayPaid set; after choosing
        // typeAli it succeeds, and BuyVM's back callback finishes the activity.
        tap(buy.findViewById(R.id.typeAli))
        tap(buy.findViewById(R.id.buyForever))
        assertEquals("支付成功", toast())
        assertTrue(buy.isFinishing)
    }
}
