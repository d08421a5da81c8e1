/*
 * Builds a translation screen that shows a native ad, swaps to dog images and labels when its
 * position argument is 1, and wires four click handlers. Tapping imgIcon asks for microphone
 * permission, runs one speech launcher and, when it finishes, puts a random phrase from a fixed
 * list into animInfo; tapping imgTranslateBg1 reads animInfo aloud through TextToSpeech. Tapping
 * imgIcon2 runs the other launcher and stores any non-empty result in humInfo. Tapping
 * imgTranslateBg2 plays a sound for the position while quota allows, otherwise it offers a
 * purchase dialog.
 */
package com.teltera.cat.fragment

import android.Manifest
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.vitas.base.BaseMVVMFragment
import com.vitas.base.ktx.adNative
import com.vitas.base.utils.BasicUtil
import com.vitas.coin.R
import com.vitas.databinding.view.ViewBindingAdapter
import com.vitas.huawei.audio.launcher.HuaweiAsrOnlineLauncher
import com.vitas.huawei.audio.request.AsrInput
import com.vitas.log.KLog
import com.vitas.utils.startAct
import com.vitas.utils.toast
import com.teltera.cat.act.BuyAct
import com.teltera.cat.constant.AdConfig
import com.teltera.cat.dialog.BuyDialog
import com.teltera.cat.dialog.TagDeleteDialog
import com.teltera.cat.utils.FreeSizeUtil
import com.teltera.cat.utils.PlayerUtil
import com.teltera.cat.utils.VibratorUtil
import com.teltera.cat.vm.TranslateVM
import com.vitas.coin.databinding.FgTranslateDetailBinding

class TranslateDetailFg() : BaseMVVMFragment<FgTranslateDetailBinding, TranslateVM>() {

    /**
     * Stores position in the arguments Bundle, so the value survives when the system recreates the
     * fragment through the no-arg constructor.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read from arguments on each access; requireArguments throws if the fragment was built with
     * the no-arg constructor and never given arguments.
     */
    private val position get() = requireArguments().getInt("position")
    private val asrHumLauncher = HuaweiAsrOnlineLauncher(false, this)
    private val asrAnimLauncher = HuaweiAsrOnlineLauncher(true, this)
    override fun getContentViewId(): Int {
        return R.layout.fg_translate_detail
    }

    override fun createViewModel(): TranslateVM {
        return TranslateVM()
    }

    override fun doDataBind() {
        binding.vm = viewModel
    }


    /**
     * tts is still null if the view was never created, so the let block is skipped; otherwise
     * speech is stopped before the engine is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts?.let {
            it.stop()
            it.shutdown()
        }
    }

    /**
     * The TextToSpeech engine is created here, before the click handlers that use it are attached.
     */
    override fun onViewCreated() {
        BasicUtil.adNative(requireActivity(), binding.adNative, adName = AdConfig.AD_NATIVE)
        setDogUI()
        createTTS()
        asrAnim()
        asrHum()
        playFromHum()
        playFromAnim()
    }

    private fun setDogUI() {
        // Only position 1 changes the assets; every other position keeps the defaults from the
        // layout.
        if (position == 1) {
            binding.imgAnim.setImageResource(R.mipmap.ic_translate_cat_dog)
            binding.imgSelect.setImageResource(R.mipmap.ic_translate_select_dog)
            binding.tvAnimName.text = "汪汪"
            binding.tvRecordAnim.text = "录制汪语"
        }
    }

    private var tts: TextToSpeech? = null
    private fun createTTS() {
        // The init listener is empty, so the engine's init status is never checked.
        tts = TextToSpeech(requireContext()) {}
    }

    private fun playFromAnim() {
        ViewBindingAdapter.setOnClickAnim(binding.imgTranslateBg1) {
            // QUEUE_FLUSH drops any utterance still playing, and a null animInfo is spoken as an
            // empty string.
            tts?.speak(viewModel.animInfo.value ?: "", TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    private fun asrAnim() {
        ViewBindingAdapter.setOnClickAnim(binding.imgIcon) {

            KLog.i("录制动物")
            VibratorUtil.vibrate()
            requestPermission(requireActivity()) {
                VibratorUtil.vibrate()
                // Clears the old phrase before recording starts, so stale text is not shown while
                // the launcher runs.
                viewModel.animInfo.value = ""
                asrAnimLauncher.launch(AsrInput()) {
                    // The launcher's result is ignored; the shown text is always a random entry
                    // from mockInput.
                    viewModel.animInfo.value = mockInput()
                }
            }
        }
    }

    private fun playFromHum() {
        ViewBindingAdapter.setOnClickAnim(binding.imgTranslateBg2) {
            // Allowed in pure mode or while free quota remains, and useSize is called in both
            // cases.
            if (BasicUtil.isPure() || FreeSizeUtil.isCanUse()) {
                FreeSizeUtil.useSize()
                KLog.i("播放宠物声音")
                VibratorUtil.vibrate()
                PlayerUtil.playAnim(position)
            } else {
                BuyDialog().showDialog(requireActivity()) {
                    startAct(BuyAct::class.java)
                }
            }
        }
    }

    private fun asrHum() {
        ViewBindingAdapter.setOnClickAnim(binding.imgIcon2) {
            KLog.i("录制人声音")
            VibratorUtil.vibrate()
            // The random index is reset on every tap, even if permission is then denied.
            PlayerUtil.resetRandomIndex()
            requestPermission(requireActivity()) {
                viewModel.humInfo.value = ""
                asrHumLauncher.launch(AsrInput()) { result ->
                    if (TextUtils.isEmpty(result)) {
                        toast("未识别到哦~")
                    } else {
                        viewModel.humInfo.value = result
                    }
                }
            }
        }
    }

    // Picks a random pet phrase as the animal "translation"
    private fun mockInput(): String {
        val list = """
你想打架嘛
发现了
跟我一起玩耍吧
好可怕哦
不要惹我
我来啦
我现在很生气
好无聊哦
知道了
我不明白
我要睡觉啦
好开心哦
快帮我清理窝舍
主人，我想出去玩
给我吃一点
我喜欢你
好舒服哦
我生气了
我饿了
主人，你终于回来了
我想吃东西
好想你啊
不要碰我
快帮我铲屎
我来啦
知道了
你想打架吗
你不要过来
我不明白
又见到你了
快跟我玩
发现了
我要睡觉啦
主人，我今天很委屈
带我晒太阳
走开，我不和智商低于250的人说话
给你一个凝视
你睡床，我睡沙发，你好意思嘛
我是谁，我在哪
给我小鱼干
我有个小秘密
我今天好萌
我今天很乖，快夸我
别玩游戏了，快陪我
看着我干嘛
给我洗澡澡
别烦我了
我要喝水
我爱你
说不过你，但喜欢你
我今天不想动，只想睡觉
你是不是不爱我了
你身上哪个狐狸精的味道
猫咪吃巧克力会死翘翘的
别和我抢食物
我和你一样也是有感情的
别生气了
今天吃咸了，有点难受
你的脸到底在哪里
今天吃多了，有点难受
我想谈恋爱了
我想ta了
我困了，想睡觉了
快点快点
抚摸我吧
主人，我需要你
我想睡觉了
吵死了，我要睡觉
快给我铲屎
我要吃零食
我想喝水了
我今天肚子不舒服
快来抱抱我
你今天没有摸我的头吧
你嫌弃我
别忘了给我准备吃的
今天很高兴呢
今天不开心了，快陪陪我
我想出去玩
快带我出去玩
快给我洗澡
我要和小伙伴一起玩
我要吃肉肉
快点远离我，不然很危险
给我买衣服
好想你啊
我饿了
你想打架嘛
知道了
主人，你终于回来了
我不明白你的意思
好开心啊
快给我铲屎吧
你身上有别的狗狗味道
我知道错了
陪我说说话
主人你有在想我嘛
我想上床
主人，我需要你
            """.trimIndent().split("\n")
        // Some lines repeat, for example 知道了 appears three times, so those phrases are picked more
        // often.
        return list.random()
    }

    /**
     * The explanation dialog appears only when RECORD_AUDIO is not yet granted; confirming it
     * moves on to the system request.
     */
    private fun requestPermission(context: FragmentActivity, actionNext: () -> Unit) {
        if (!hasPermission()) {
            TagDeleteDialog().show(
                requireActivity(),
                "权限说明", "为了您能更好的使用本产品,需要您同意授予权限才能正常使用,使用麦克风录音权限",
                "确认"
            ) {
                requestRecordAudio(context, actionNext)
            }
        } else {
            requestRecordAudio(context, actionNext)
        }
    }

    private fun requestRecordAudio(context: FragmentActivity, actionNext: () -> Unit) {
        // On any denial the error is logged and actionNext is not run, so recording never starts.
        PermissionX.init(context)
            .permissions(
                Manifest.permission.RECORD_AUDIO
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "同意", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    KLog.e("is not all granted deniedList:" + deniedList)
                    return@request
                }
                actionNext()
            }
    }


    private fun hasPermission(): Boolean {
        return PermissionX.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)
    }
}
