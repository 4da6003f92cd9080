/*
 * Exposes the gift-balance freeze rollback operation by handing the request DTO straight to
 * GiftBalanceV2Service.
 */
package com.yx.tcbj.center.rebate.biz.apiimpl;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.rebate.api.IGiftBalanceV2Api;
import com.yx.tcbj.center.rebate.api.dto.request.RollbackGiftBalanceFreezeReqDto;
import com.yx.tcbj.center.rebate.biz.service.GiftBalanceV2Service;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class GiftBalanceV2ApiImpl implements IGiftBalanceV2Api {

    @Resource
    private GiftBalanceV2Service giftBalanceV2Service;

    @Override
    public RestResponse<Void> rollbackGiftBalanceFreeze(RollbackGiftBalanceFreezeReqDto rollbackGiftBalanceFreezeReqDto) {
        // The service's return value becomes the response payload, and no extra checks or mapping
        // happen at this layer.
        return new RestResponse<>(giftBalanceV2Service.rollbackGiftBalanceFreeze(rollbackGiftBalanceFreezeReqDto));
    }
}
