package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.cpbase.authentication.base.LoginOperate
import com.zenreren.cpbase.authentication.base.TokenListener
import com.zenreren.cpbase.authentication.base.TokenManager
import com.zenreren.cpbase.authentication.service.TokenCheckUtils
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityMainBinding
import com.zenreren.znbkxx.teacher.help.adapter.ZnbkPagerAdapter
import com.zenreren.znbkxx.teacher.net.BkSchedulerProvider
import com.zenreren.znbkxx.teacher.newCognitive.CognitiveFragment
import com.zenreren.znbkxx.teacher.ui.fragment.NewAIPreparationFragment
import com.zenreren.znbkxx.teacher.ui.fragment.NewBasicPaperFragment
import com.zenreren.znbkxx.teacher.ui.fragment.PersonalCenterFragment
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.utils.alphatabs.OnTabChangedListner
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.ui.UILifecycleListener
import com.tencent.mmkv.MMKV
import com.tt.ZenrerenSkEgnManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.ResourceObserver
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class MainActivity : BaseVMActivity<UserInfoViewModel, ActivityMainBinding>() {
    override fun providerVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        fullScreen(true)
        initLoginOperate()
        updateHastenCall()
        initViewPager()
        initUpgrade()
        ZenrerenSkEgnManager.getInstance(this).initSkegn(this, null)
    }

    private fun initViewPager() {
        binding.vp.offscreenPageLimit = 3
        val fragmentList = arrayListOf<Fragment>()
        val newAIPreparationFragment = NewAIPreparationFragment()

        val putTitle = getString(R.string.title_analysis)
        val cognitiveFragment = CognitiveFragment.newInstance(putTitle)
        val personPutTitle = getString(R.string.title_personalcenter)
        val personalCenterFragment = PersonalCenterFragment.newInstance(personPutTitle)
        val newBasicPaperFragment = NewBasicPaperFragment()
        fragmentList.add(newAIPreparationFragment)
        fragmentList.add(newBasicPaperFragment)
        fragmentList.add(cognitiveFragment)
        fragmentList.add(personalCenterFragment)

        supportFragmentManager.beginTransaction().run {
            add(newAIPreparationFragment, "f0")
            add(newBasicPaperFragment, "f1")
            add(cognitiveFragment, "f2")
            add(personalCenterFragment, "f3")
        }
        binding.vp.adapter = ZnbkPagerAdapter(supportFragmentManager, fragmentList)
        binding.alphaIndicator.setViewPager(binding.vp)
        binding.alphaIndicator.setOnTabChangedListner(object : OnTabChangedListner {
            override fun onTabSelected(tabNumber: Int) {
                if (tabNumber==0){
                    fullScreen(true)
                }else{
                    fullScreen(false)
                }
            }
        })
    }

    private fun initUpgrade() {
        Beta.upgradeDialogLifecycleListener = object : UILifecycleListener<UpgradeInfo> {
            override fun onCreate(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "oncreate")
            }

            override fun onStart(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "onStart")
            }

            override fun onResume(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "onResume")
            }

            override fun onPause(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "onPause")
            }

            override fun onStop(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "onStop")
            }

            override fun onDestroy(context: Context, view: View, upgradeinfo: UpgradeInfo?) {
                Log.d("shishisaonian", "onDestroy")
            }

        }
    }

    private var hastenCall: Disposable? = null

    private val tokenListener = object : TokenListener {
        override fun tokenInvalid(errorType: Int) {
            if (errorType == 0) {
                runOnUiThread {
                    mOperate.openLoginDialog()
                }
            }
        }
    }

    private lateinit var mOperate: LoginOperate

    private fun initLoginOperate() {
        mOperate = LoginOperate(this)
        TokenCheckUtils.startLooper(applicationContext)
        TokenManager.getInstance().addTokenListener(tokenListener)
    }

    private var mIntervalDisposable: Disposable? = null

    private fun updateHastenCall() {

        //每10分钟轮询一次消息
        mIntervalDisposable = Observable.interval(0, 10, TimeUnit.MINUTES)
                .compose(BkSchedulerProvider.getInstance(this).schedulers())
                .subscribeWith(object : ResourceObserver<Long>() {
                    override fun onNext(t: Long) {
                        viewModel.getRandomEvalMessage()
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    private fun setLoginSuccessData() {
        val baseaddress = AddressOperater(this).baseAddress
        Ext.BASE_ADDRESS = baseaddress
        MMKV.defaultMMKV()?.encode("BASE_ADDRESS", Ext.BASE_ADDRESS)
        Ext.KEY = ZenrerenUtils.getBase64StuID(CurrentUser.UserID)
        MkUtils.encode("KEY", Ext.KEY)
        viewModel.getSystemConfigInfo(null, null, token = CurrentUser.Token,
                                      subjectId = "C",
                                      userID = CurrentUser.UserID,
                                      schoolID = CurrentUser.SchoolID)
    }

    override fun startObserve() {
        viewModel.baseInfo.observe(this, {
            initViewPager()
        })
        viewModel.messageList.observe(this, {
            Ext.MESSAGE_NUM =0
            it.forEach{
                if (!it.isRead){
                    Ext.MESSAGE_NUM++
                }
            }
            val personalCenterFragment = supportFragmentManager.findFragmentByTag("f3") as PersonalCenterFragment
            personalCenterFragment.adapter.updateNum(Ext.MESSAGE_NUM)
        })
    }

    private var isExit = false
    override fun onBackPressed() {
        exitBy2Click()
    }

    private fun exitBy2Click() {
        if (!isExit) {
            isExit = true
            MyToast.showToast("再按一次退出程序")
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                    timer.cancel()
                }
            }, 2000)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        TokenManager.getInstance().removeTokenListener(tokenListener)
        TokenCheckUtils.quitLooper()
        hastenCall?.dispose()
        mIntervalDisposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val ivPoint = findViewById<ImageView>(R.id.iv_point)
        if (Ext.MESSAGE_NUM>0){
            ivPoint.visibility=View.VISIBLE
        }else{
            ivPoint.visibility=View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == 2 && data != null) {
            CurrentUser.PhotoPath = data.getStringExtra("photopath")
        Log.e("更新头像","=========成功====111==========")
        }else{
            Log.e("更新头像","=========失败======111========"+resultCode)
        }
    }
}
