/*
 * Checks the translate tab: switching its two pages, recording a person with RECORD_AUDIO asked
 * for first, the toast when nothing is heard, and the animal phrase that text-to-speech reads. The
 * launcher's heard field sets what recognition returns, and grant gives the permission ahead of
 * the tap.
 */
package com.teltera.cat

import android.Manifest
import android.content.pm.PermissionGroupInfo
import android.graphics.drawable.ColorDrawable
import android.speech.tts.TextToSpeech
import android.widget.TextView
import com.permissionx.guolindev.dialog.DefaultDialog
import com.teltera.cat.fragment.TranslateFg
import com.vitas.coin.R
import com.vitas.huawei.audio.launcher.HuaweiAsrOnlineLauncher
import com.vitas.utils.Utils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

class TranslateTest : AppTest() {

    /**
     * Reads a text view on the page that pager p shows now.
     */
    private fun text(id: Int) = page<TextView>(R.id.p, id).text.toString()

    private fun grant() = shadowOf(Utils.app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @Test
    fun tabsShowTheCatAndDogPages() {
        start()
        tap(act.findViewById(R.id.n))
        assertEquals(1, act.supportFragmentManager.fragments.filterIsInstance<TranslateFg>().single().viewModel.pos.value)
        assertEquals("汪汪", text(R.id.tvAnimName))
        assertTrue(act.findViewById<TextView>(R.id.o).background is ColorDrawable)
        tap(act.findViewById(R.id.o))
        assertEquals("喵喵", text(R.id.tvAnimName))
        assertTrue(act.findViewById<TextView>(R.id.n).background is ColorDrawable)
    }

    @Test
    fun recordingAPersonAsksForThePermissionFirstThenShowsWhatWasHeard() {
        start()
        HuaweiAsrOnlineLauncher.heard = "你好"
        tap(page(R.id.p, R.id.imgIcon2))
        assertEquals("权限说明", dialogView<TextView>(R.id.s).text)
        tap(dialogView(R.id.o))
        // The system request is answered as denied (-1) with the rationale flag set, which leads
        // to the DefaultDialog checked below.
        shadowOf(act.packageManager).run {
            addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.MICROPHONE"; labelRes = android.R.string.ok })
            setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        }
        shadowOf(act).lastRequestedPermission.run { act.onRequestPermissionsResult(requestCode, requestedPermissions, intArrayOf(-1)) }
        idle()
        assertTrue(ShadowDialog.getLatestDialog().run { this is DefaultDialog && isShowing })
        // The denial leaves the person text empty; once the permission is granted, the same tap
        // shows what was heard.
        assertEquals("", text(R.id.tvHumInfo))
        grant()
        tap(page(R.id.p, R.id.imgIcon2))
        assertEquals("你好", text(R.id.tvHumInfo))
    }

    @Test
    fun hearingNothingToastsAndLeavesThePageEmpty() {
        // The permission is granted before start, and heard stays empty from AppTest's reset, so
        // nothing is recognised.
        grant()
        start()
        tap(page(R.id.p, R.id.imgIcon2))
        assertEquals("未识别到哦~", toast())
        assertEquals("", text(R.id.tvHumInfo))
    }

    @Test
    fun recordingTheAnimalShowsAPhraseThatTextToSpeechSpeaks() {
        grant()
        start()
        tap(page(R.id.p, R.id.imgIcon))
        val phrase = text(R.id.tvAnimInfo)
        // The phrase must be one non-blank line. imgTranslateBg1 then speaks exactly that phrase,
        // and QUEUE_FLUSH drops anything queued before it.
        assertTrue(phrase.isNotBlank() && '\n' !in phrase)
        tap(page(R.id.p, R.id.imgTranslateBg1))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(phrase, tts.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
    }
}
