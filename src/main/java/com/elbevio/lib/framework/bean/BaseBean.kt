package com.elbevio.lib.framework.bean

import java.io.Serializable

/**
 * Beans are Serializable so that they can travel in an Intent extra.
 */
open class BaseBean : Serializable
