/*
 * Undoes one gift-balance freeze for a customer and business number inside a single transaction
 * that rolls back on any exception. It first locks the newest active freeze row, then locks the
 * customer's balance row. It subtracts the frozen amount from both the balance and the frozen
 * balance. It then sets dr to 1 on the matching statement, record and record-detail rows, and
 * finally on the freeze itself. Each path returns null, so callers learn the outcome only from the
 * logs and from whether an exception is thrown.
 */
package com.yx.tcbj.center.rebate.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.dtyunxi.eo.BaseEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceFreezeEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceRecordDetailEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceRecordEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceStatementEo;
import com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper.GiftBalanceFreezeMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper.GiftBalanceMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper.GiftBalanceRecordDetailMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper.GiftBalanceRecordMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper.GiftBalanceStatementMapper;
import com.yx.tcbj.center.rebate.api.dto.request.RollbackGiftBalanceFreezeReqDto;
import com.yx.tcbj.center.rebate.biz.service.GiftBalanceV2Service;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 异常处理-账户回滚
 * </p>
 */
@Service
public class GiftBalanceV2ServiceImpl implements GiftBalanceV2Service {

    private static final Logger logger = LoggerFactory.getLogger(GiftBalanceV2ServiceImpl.class);

    /**
     * Each mapper below serves one gift table, and this method reads or updates all five of them.
     */
    @Resource
    private GiftBalanceFreezeMapper giftBalanceFreezeMapper;

    @Resource
    private GiftBalanceMapper giftBalanceMapper;

    @Resource
    private GiftBalanceStatementMapper giftBalanceStatementMapper;

    @Resource
    private GiftBalanceRecordDetailMapper giftBalanceRecordDetailMapper;

    @Resource
    private GiftBalanceRecordMapper giftBalanceRecordMapper;

    /**
     * 回滚赠品冻结额度
     *
     * @param reqDto 回滚赠品冻结额度入参
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Void rollbackGiftBalanceFreeze(RollbackGiftBalanceFreezeReqDto reqDto) {
        logger.info("rollbackGiftBalanceFreeze开始");

        //先查询是否有冻结额度单，有则回滚，无则不处理
        GiftBalanceFreezeEo giftBalanceFreezeEo = giftBalanceFreezeMapper.selectOne(new LambdaQueryWrapper<GiftBalanceFreezeEo>()
                .eq(!Objects.isNull(reqDto.getCustomerId()), GiftBalanceFreezeEo::getCustomerId, reqDto.getCustomerId())
                .eq(!Objects.isNull(reqDto.getBusinessNo()), GiftBalanceFreezeEo::getBusinessNo, reqDto.getBusinessNo())
                .eq(GiftBalanceFreezeEo::getStatus, "01")
                .eq(BaseEo::getDr, "0")
                .orderByDesc(BaseEo::getCreateTime)
                .last("limit 1 for update"));

        // The lookup above drops the customer or business-number condition when that field is null
        // and keeps only the newest freeze with status "01" and dr "0", locked until the rollback
        // commits. With no match there is nothing to undo, so the call returns null.
        if (giftBalanceFreezeEo == null || giftBalanceFreezeEo.getId() == null) {
            logger.info("查询冻结额度单不存在，不用回滚 reqDto={}", reqDto);
            return null;
        }

        logger.info("查询冻结额度单存在，回滚冻结额度 giftBalanceFreezeEo={}", giftBalanceFreezeEo);

        //查询客户赠品金额表
        GiftBalanceEo originGiftBalanceEo = giftBalanceMapper.selectOne(new LambdaQueryWrapper<GiftBalanceEo>()
                .eq(GiftBalanceEo::getCustomerId, reqDto.getCustomerId())
                .last("for update"));
        // Returning here leaves the freeze row active but still locked until the transaction ends.
        // A later call can find that freeze again and retry.
        if (originGiftBalanceEo == null || originGiftBalanceEo.getId() == null) {
            logger.info("查询客户赠品额度表，数据不存在，不用回滚 reqDto={}", reqDto);
            return null;
        }

        //本次回滚后的赠品余额
        GiftBalanceEo updatedGiftBalanceEo = new GiftBalanceEo();
        // Balance and frozen balance both drop by the freeze amount. For example, a balance of 100
        // with a frozen balance of 30 and a freeze of 10 becomes 90 and 20. Both fields must be
        // non-null, or subtract throws and the whole rollback is undone.
        updatedGiftBalanceEo.setBalance(originGiftBalanceEo.getBalance().subtract(giftBalanceFreezeEo.getFreezeAmount()));
        updatedGiftBalanceEo.setFreezeBalance(originGiftBalanceEo.getFreezeBalance().subtract(giftBalanceFreezeEo.getFreezeAmount()));
        updatedGiftBalanceEo.setUpdateTime(new Date());

        // The new entity sets only balance, frozen balance and update time. The filter is the
        // customer id, not the row id, so every balance row for that customer receives the same
        // values.
        giftBalanceMapper.update(updatedGiftBalanceEo,new LambdaQueryWrapper<GiftBalanceEo>()
                .eq(GiftBalanceEo::getCustomerId, reqDto.getCustomerId()));

        //删除冻结额度创建的赠品流水
        GiftBalanceStatementEo giftBalanceStatementEo = new GiftBalanceStatementEo();
        // Setting dr to 1 marks the statement rows as deleted while keeping them in the table.
        giftBalanceStatementEo.setDr(1);
        // Besides customer and business number, the match also needs the trade amount to equal the
        // freeze amount and both type codes to be "01". Statements for that order with any other
        // amount or code are left untouched.
        giftBalanceStatementMapper.update(giftBalanceStatementEo,new LambdaQueryWrapper<GiftBalanceStatementEo>()
                .eq(GiftBalanceStatementEo::getCustomerId, reqDto.getCustomerId())
                .eq(GiftBalanceStatementEo::getBusinessNo, reqDto.getBusinessNo())
                .eq(GiftBalanceStatementEo::getTradeAmount, giftBalanceFreezeEo.getFreezeAmount())
                .eq(GiftBalanceStatementEo::getTradeType, "01")
                .eq(GiftBalanceStatementEo::getIncomeExpenditure, "01"));

        //删除冻结额度创建的赠品记录单
        GiftBalanceRecordEo giftBalanceRecordEo = new GiftBalanceRecordEo();
        giftBalanceRecordEo.setDr(1);
        // Records use the order number column to hold the business number and are also matched by
        // gift amount, so only a record whose amount equals the frozen amount is marked deleted.
        giftBalanceRecordMapper.update(giftBalanceRecordEo,new LambdaQueryWrapper<GiftBalanceRecordEo>()
                .eq(GiftBalanceRecordEo::getCustomerId, reqDto.getCustomerId())
                .eq(GiftBalanceRecordEo::getOrderNo, reqDto.getBusinessNo())
                .eq(GiftBalanceRecordEo::getGiftAmount, giftBalanceFreezeEo.getFreezeAmount()));

        //删除冻结额度创建的赠品记录明细单
        GiftBalanceRecordDetailEo giftBalanceRecordDetailEo = new GiftBalanceRecordDetailEo();
        giftBalanceRecordDetailEo.setDr(1);
        // Detail rows use the same three conditions as the record rows above. If the order has
        // details with several different amounts, only those equal to the freeze amount are
        // marked.
        giftBalanceRecordDetailMapper.update(giftBalanceRecordDetailEo,new LambdaQueryWrapper<GiftBalanceRecordDetailEo>()
                .eq(GiftBalanceRecordDetailEo::getCustomerId, reqDto.getCustomerId())
                .eq(GiftBalanceRecordDetailEo::getOrderNo, reqDto.getBusinessNo())
                .eq(GiftBalanceRecordDetailEo::getGiftAmount, giftBalanceFreezeEo.getFreezeAmount()));

        //删除冻结额度单
        GiftBalanceFreezeEo logicDeleteGiftBalanceFreezeEo = new GiftBalanceFreezeEo();
        // The freeze is marked deleted last. A repeat call waits on the freeze lock and then finds
        // it deleted; if any step fails, every change here is rolled back.
        logicDeleteGiftBalanceFreezeEo.setId(giftBalanceFreezeEo.getId());
        logicDeleteGiftBalanceFreezeEo.setDr(1);
        // updateById writes through an entity that carries only the id and dr, so the freeze row's
        // other columns are not set by this update.
        giftBalanceFreezeMapper.updateById(logicDeleteGiftBalanceFreezeEo);

        logger.info("rollbackGiftBalanceFreeze结束");

        return null;
    }
}
