/*
 * Shows or hides groups of form inputs based on a comma-separated list of field keys in formItem.
 * Each public function passes its own fixed key list, along with the caller's formItem and lookup
 * callback, to showFields. showFields sets each found view to VISIBLE when its key is in formItem
 * and to GONE otherwise. The callback maps a key to a view and may return null, in which case that
 * key is skipped. Several keys appear in more than one list. When a caller passes different
 * formItem strings to different groups, the group applied last decides those shared views,
 * provided the callback returns the same view for a key.
 */
package com.zalmetro.hcx.utils

import android.view.View

class FormJiBenXinXiUtils {
    companion object {
        // 通用的显示字段方法
        private fun showFields(formItem: String, requiredFields: List<String>, getEditTextByField: (String) -> View?) {
            // The split is on bare commas with no trimming, so "xingming, shoujihao" yields "
            // shoujihao", which matches no key. An empty formItem yields one empty string, so
            // every key in the list is hidden.
            val fields = formItem.split(",")

            // Only keys in requiredFields are touched. Keys present in formItem but missing from
            // the list change nothing, and list order does not affect the result.
            requiredFields.forEach { field ->
                val editText = getEditTextByField(field)
                // GONE drops the view from layout instead of leaving an empty gap. A null view
                // from the callback is passed over by the safe call, so keys without a view are
                // harmless.
                editText?.visibility = if (field in fields) View.VISIBLE else View.GONE
            }
        }

        // 显示基本信息字段
        fun showJibenxinxiFields(formItem: String, getEditTextByField: (String) -> View?) {
            // Twelve keys. Example: formItem "xingming,shoujihao" leaves those two VISIBLE and
            // sets the other ten GONE. hunyinqingkuang also appears in the list of
            // showHunYinQingKuangOuZhouBuChong.
            showFields(
                formItem,
                listOf(
                    "xingming",
                    "cengyongming",
                    "shoujihao",
                    "shenfenzhenghao",
                    "chushengdi",
                    "hunyinqingkuang",
                    "zuigaoxueli",
                    "zhiyegangwei",
                    "huzhaohao",
                    "huzhaoyouxiaoqi",
                    "dianziyouxiang",
                    "juzhudizhitongxindizhi"
                ),
                getEditTextByField
            )
        }

        // 显示美国补充
        fun showMeiGuoBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Six keys, none of which appear in any other list here, so this call never competes
            // with another group.
            showFields(
                formItem,
                listOf(
                    "gongsiquancheng",
                    "gongsiwangzhi",
                    "biyexuexiao",
                    "shifouyoumeiqian",
                    "meiqiannianfen",
                    "meiqianjingli"
                ),
                getEditTextByField
            )
        }

        // 显示香港补充
        fun showXiangGangBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // A single key, so only that one view can change.
            showFields(
                formItem,
                listOf(
                    "zaigangqinshu",
                ),
                getEditTextByField
            )
        }

        // 显示欧洲补充
        fun showOuZhOuBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Nine keys. hukoudizhi, hukoudizhiyoubian, chushengzhengming, juzhuzhengming and
            // zanzhuzheng also appear in showHuZhaoLeiBuChong, so when the two calls get different
            // formItem values, the later call decides those five views.
            showFields(
                formItem,
                listOf(
                    "minzu",
                    "shenggao",
                    "hukoudizhi",
                    "hukoudizhiyoubian",
                    "chushengzhengming",
                    "fanzuizhegnming",
                    "juzhuzhengming",
                    "zanzhuzheng",
                    "shenqingbaohanzhishu",
                ),
                getEditTextByField
            )
        }

        // 显示加拿大补充
        fun showJiaNaDaBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Eight keys, none shared with another list; shenggaocm is a different key from
            // shenggao in showOuZhOuBuChong.
            showFields(
                formItem,
                listOf(
                    "yanjingyanse",
                    "shenggaocm",
                    "guoji",
                    "chushengguojia",
                    "juzhuguo",
                    "jihuadingju",
                    "huzhaoqianfariqi",
                    "huzhaoqianfaguojia",
                ),
                getEditTextByField
            )
        }

        // 显示 户照类
        fun showHuZhaoLeiBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Seven keys, five of them shared with showOuZhOuBuChong.
            showFields(
                formItem,
                listOf(
                    "baohanrenshu",
                    "hukoudizhi",
                    "hukoudizhiyoubian",
                    "chushengzhengming",
                    "juzhuzhengming",
                    "zanzhuzheng",
                    "wufanzuizhengming",
                ),
                getEditTextByField
            )
        }

        // 显示 婚姻情况 欧洲
        fun showHunYinQingKuangOuZhouBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // jiehunshijian and jiehunzhengyuanjian are each listed twice; the repeat only sets
            // the same visibility again, so it has no extra effect.
            showFields(
                formItem,
                listOf(
                    "hunyinqingkuang",
                    "jiehunshijian",
                    "jiehundidian",
                    "jiehunzhengyuanjian",
                    "hunyincunxushijian",
                    "jiehunzhengyuanjian",
                    "jiehunshijian",
                    "peioquwushiriqi",
                ),
                getEditTextByField
            )
        }

        // 显示 父母
        fun showFuMuBuChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Fourteen keys, seven per prefix. muqinxingming, muqinchushengdi, fuqinxingming and
            // fuqinchushengdi also appear in both other parent lists, and the two chushengriqi
            // keys also appear in showFuMuBuOuZhouChong.
            showFields(
                formItem,
                listOf(
                    "muqinxingming",
                    "muqinchushengriqi",
                    "muqinchushengdi",
                    "muqinshifoujianzai",

                    "muqinrenzhidanwei",
                    "muqinrenzhizhiwu",

                    "muqinqushishijian",
                    "fuqinxingming",

                    "fuqinchushengriqi",
                    "fuqinchushengdi",
                    "fuqinshifoujianzai",

                    "fuqinrenzhidanwei",
                    "fuqinrenzhizhiwu",

                    "fuqinqushishijian",
                ),
                getEditTextByField
            )
        }


        // 显示 父母 欧洲
        fun showFuMuBuOuZhouChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Twelve keys, six per prefix. The three parent groups overlap, so calling them with
            // different formItem strings leaves the shared views to whichever call runs last.
            showFields(
                formItem,
                listOf(
                    "muqinxingming",
                    "muqinyuyan",
                    "muqinchushengriqi",

                    "muqinchushengdi",
                    "muqinhuzhaohao",
                    "muqinhuzhaoyouxiaoqi",

                    "fuqinxingming",
                    "fuqinyuyan",

                    "fuqinchushengriqi",
                    "fuqinchushengdi",
                    "fuqinhuzhaohao",

                    "fuqinhuzhaoyouxiaoqi",
                ),
                getEditTextByField
            )
        }


        // 显示 父母 香港
        fun showFuMuBuXiangGangChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Fourteen keys, seven per prefix; the xingming and chushengdi keys for both prefixes
            // are shared with the other two parent lists.
            showFields(
                formItem,
                listOf(
                    "muqinxingming",
                    "muqincengyongming",
                    "muqinshenfenzhenghao",
                    "muqinchushengdi",
                    "muqinxianjuchengshi",
                    "muqinzhiye",
                    "muqinxianggangyongjiujumin",

                    "fuqinxingming",
                    "fuqincengyongming",
                    "fuqinshenfenzhenghao",
                    "fuqinchushengdi",
                    "fuqinxianjuchengshi",
                    "fuqinzhiye",
                    "fuqinxianggangyongjiujumin",
                ),
                getEditTextByField
            )
        }


        // 显示技术移民补充
        fun showFuGangJiHuaBuXiangGangChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Six keys; jianshuzhongdagongxian is also the only key in showCJJSBuXiangGangChong.
            showFields(
                formItem,
                listOf(
                    "jianshuzhongdagongxian",
                    "jianshuzhuanyejineng",
                    "jianshuzhuxuechengjiu",
                    "jianshufazhanshiyecal",
                    "jianshuguorenkexiang",
                    "jianshupingheqitaziliao",
                ),
                getEditTextByField
            )
        }


        // 显示 创业建设补充
        fun showCJJSBuXiangGangChong(formItem: String, getEditTextByField: (String) -> View?) {
            // Shares its one key with showFuGangJiHuaBuXiangGangChong, so whichever of the two
            // runs last sets that view.
            showFields(
                formItem,
                listOf(
                    "jianshuzhongdagongxian",
                ),
                getEditTextByField
            )
        }


        // 显示 专业成就 证明 5个
        fun showBCCLZM(formItem: String, getEditTextByField: (String) -> View?) {
            showFields(
                formItem,
                listOf(
                    "chubanwu",
                    "meitibaodao",
                    "zhuanlijiyong",
                    "xiehuijizhiwu",
                    "xiangmupingshen",
                ),
                getEditTextByField
            )
        }


        // 显示 前置流水 4个
        fun showQZLS(formItem: String, getEditTextByField: (String) -> View?) {
            showFields(
                formItem,
                listOf(
                    "liuxueqianzheng",
                    "shangwuqianzheng",
                    "shenqingguomeiguoyimin",
                    "shenqingguomeiguoqianzheng",
                ),
                getEditTextByField
            )
        }


        // 显示 拒绝遣返
        fun showBJDC(formItem: String, getEditTextByField: (String) -> View?) {
            // Nine keys in three groups of three, none shared with other lists.
            showFields(
                formItem,
                listOf(
                    "jvjuerujing",
                    "jvjuerujingshijian",
                    "jvjuerujingyuanyin",

                    "qitaguojiaqianzheng",
                    "qitaguojiaqianzhengshijian",
                    "qitaguojiaqianzhengyuanyin",

                    "qitaxingminqianzheng",
                    "qitaxingminqianzhengshijian",
                    "qitaxingminqianzhengyuanyin",
                ),
                getEditTextByField
            )
        }


        // 显示 党员 经历 2 个
        fun showDYJL(formItem: String, getEditTextByField: (String) -> View?) {
            showFields(
                formItem,
                listOf(
                    "shifouweigongchandangyuan",
                    "shifoutigongwufanzuizhengming",
                ),
                getEditTextByField
            )
        }

        // 显示资产信息 6个
        fun showZCXX(formItem: String, getEditTextByField: (String) -> View?) {
            showFields(
                formItem,
                listOf(
                    "qitashouru",
                    "qitafangchan",
                    "fangchanzheng",
                    "haiwaizhanghu",

                    "cunkuanzhengming",
                    "dengzhiouyuan",
                ),
                getEditTextByField
            )
        }
    }
}
