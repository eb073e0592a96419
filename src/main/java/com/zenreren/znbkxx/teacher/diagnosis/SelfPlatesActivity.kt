/*
 * Loads a student's two plates for one area and shows each in its own SelfPlatesFragment. initView
 * shows the loading dialog and then calls getPlates, which sends the area and student ID taken
 * from the launching intent. On success, the first entry goes into the listen container and the
 * second into the read container. Every failure ends in a toast.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class SelfPlatesActivity: BaseActivity() {

    /**
     * Both extras are read lazily, on first use inside getPlates, and may be null; they are put
     * into the request as they are.
     */
    private val zsdArea:String? by lazy { intent.getStringExtra("zsdarea") }
    private val stuID:String? by lazy { intent.getStringExtra("stuID") }

    override fun setLayout(): Int {
        return R.layout.activity_plates_detail
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Both result callbacks of getPlates dismiss this dialog before doing anything else, so
        // every outcome closes it.
        loadingDialog.show()
        getPlates()
    }

    private fun getPlates() {
        val api = BkApiMethods(this)
        val params = BkApiMethods.Paramas().apply {
            this["ZsdArea"] = zsdArea
            this["StuID"] = stuID
        }
        api.getStuCognitivePlate(Ext.RZZD_URL,params)
            .subscribe(
                { res->
                    loadingDialog.dismiss()
                    // A code of 1 means success, and the data list must then hold at least two
                    // entries: index 0 is added with type 0 and index 1 with type 1.
                    if(res.code == 1){
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.fcv_listen,
                                SelfPlatesFragment::class.java,
                                bundleOf("type" to 0, "plates" to res.data[0]),
                                null
                            )
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit()


                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.fcv_read,
                                SelfPlatesFragment::class.java,
                                bundleOf("type" to 1, "plates" to res.data[1]),
                                null)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit()
                    }else{
                        // Any code other than 1 shows the server's own message and adds no
                        // fragments.
                        MyToast.showToast(res.message)
                    }
                }, { e->
                    loadingDialog.dismiss()
                    // Timeouts and refused connections show the network message; every other error
                    // shows the server message.
                    val msg = when(e){
                        is TimeoutException,is SocketTimeoutException,is ConnectException ->{
                            getString(R.string.aibk_network_timeout)
                        }
                        else ->{
                            getString(R.string.aibk_server_sick)
                        }
                    }
                    MyToast.showToast(msg)
                }
            )
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }
}
