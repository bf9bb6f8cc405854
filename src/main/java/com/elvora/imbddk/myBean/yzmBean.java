/*
 * A response type with no fields of its own beyond those of BaseResponse.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class yzmBean extends BaseResponse {

}
