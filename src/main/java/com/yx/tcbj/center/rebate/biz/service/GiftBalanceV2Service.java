package com.yx.tcbj.center.rebate.biz.service;

import com.yx.tcbj.center.rebate.api.dto.request.RollbackGiftBalanceFreezeReqDto;

/**
 * <p>
 * 异常处理-账户回滚
 * </p>
 */
public interface GiftBalanceV2Service {

    /**
     * 回滚赠品冻结额度
     *
     * @param rollbackGiftBalanceFreezeReqDto 回滚赠品冻结额度入参
     */
    Void rollbackGiftBalanceFreeze(RollbackGiftBalanceFreezeReqDto rollbackGiftBalanceFreezeReqDto);

}
