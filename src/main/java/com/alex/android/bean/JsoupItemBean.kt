/*
 * Carries one item's title, image URL and link URL, on top of BaseBean.
 */
package com.alex.android.bean

import com.elbevio.lib.framework.bean.BaseBean

class JsoupItemBean(var title: String, var imgurl: String, var linkUrl: String) : BaseBean() {

}
