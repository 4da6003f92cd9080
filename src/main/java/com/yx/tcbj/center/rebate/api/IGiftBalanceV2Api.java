/*
 * Declares the gift balance REST contract: POST /v2/giftBalance/rollbackFreeze reads a customer id
 * and business number from the JSON body and answers with a RestResponse carrying no data.
 */
package com.yx.tcbj.center.rebate.api;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.rebate.api.dto.request.RollbackGiftBalanceFreezeReqDto;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/v2/giftBalance")
@ResponseBody
public interface IGiftBalanceV2Api {

    /**
     * 回滚赠品冻结额度
     */
    @PostMapping("/rollbackFreeze")
    RestResponse<Void> rollbackGiftBalanceFreeze(@RequestBody RollbackGiftBalanceFreezeReqDto rollbackGiftBalanceFreezeReqDto);
}
