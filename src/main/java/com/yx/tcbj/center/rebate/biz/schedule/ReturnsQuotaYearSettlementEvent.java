/*
 * Scheduled job that closes each customer's active returns-quota year record and opens the next
 * year's record. execute turns the task content into an optional orgId, customerId and nowDate and
 * passes them to task. task loads the general configs, then either settles one customer under the
 * first config or, for each config, fetches that org's customers and settles them all through
 * taskExecute. taskExecute copies every account's balances into its current record, marks that
 * record inactive and inserts a new active record whose span comes from getDate. checkYearEqually
 * keeps a record from being carried over twice in one year.
 */
package com.yx.tcbj.center.rebate.biz.schedule;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.cube.utils.DateUtil;
import com.dtyunxi.eo.SqlFilter;
import com.dtyunxi.icommerce.utils.RestResponseHelper;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request.CustomerSearchReqDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.BaseRespDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.query.ICustomerExtQueryApi;
import com.dtyunxi.yundt.cube.center.scheduler.client.event.SingleTupleScheduleEvent;
import com.dtyunxi.yundt.cube.center.scheduler.common.msg.TaskMsg;
import com.google.common.collect.Lists;
import com.yx.tcbj.center.customer.api.query.ICustomerQueryApi;
import com.yx.tcbj.center.rebate.api.dto.response.ReturnsQuotaConfigGeneralRespDto;
import com.yx.tcbj.center.rebate.biz.service.IReturnsQuotaAccountService;
import com.yx.tcbj.center.rebate.biz.service.IReturnsQuotaConfigGeneralService;
import com.yx.tcbj.center.rebate.dao.das.ReturnsQuotaAccountDas;
import com.yx.tcbj.center.rebate.dao.das.ReturnsQuotaConfigGeneralDas;
import com.yx.tcbj.center.rebate.dao.das.ReturnsQuotaDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaAccountEo;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaEo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope means each lookup of this bean creates a new instance.
 */
@Component("returnsQuotaYearSettlementEvent")
@Scope("prototype")
public class ReturnsQuotaYearSettlementEvent extends SingleTupleScheduleEvent {

    private Logger logger = LoggerFactory.getLogger(ReturnsQuotaYearSettlementEvent.class);

    @Resource
    private ReturnsQuotaConfigGeneralDas returnsQuotaConfigGeneralDas;

    @Resource
    private ReturnsQuotaAccountDas returnsQuotaAccountDas;

    @Resource
    private ReturnsQuotaDas returnsQuotaDas;

    @Resource
    private IReturnsQuotaConfigGeneralService returnsQuotaConfigGeneralService;

    @Resource
    private ICustomerExtQueryApi customerExtQueryApi;

    @Resource
    private IReturnsQuotaAccountService returnsQuotaAccountService;

    @Resource
    private ICustomerQueryApi customerQueryApi;

    @Override
    public void before(TaskMsg taskMsg) {
    }

    @Override
    public boolean execute(TaskMsg taskMsg) {
        logger.info("触发退货额度年度结算 params : {} .", JSON.toJSONString(taskMsg));
        Map<String, Object> map = JSON.parseObject(taskMsg.getContent(), Map.class);
        // The task content is JSON, and each key may be absent, in which case null is passed on.
        // nowDate must use the yyyy-MM-dd format. Whatever the settlement outcome, execute reports
        // success.
        task(map.get("orgId") == null ? null : String.valueOf(map.get("orgId")),
                map.get("customerId") == null ? null : Long.valueOf(String.valueOf(map.get("customerId"))),
                map.get("nowDate") == null ? null : DateUtil.parseDate(String.valueOf(map.get("nowDate")), "yyyy-MM-dd"));
        return true;
    }

    @Override
    public void after(TaskMsg taskMsg) {

    }

    public void task(String orgId, Long customerId, Date nowDate) {
        //查询通用配置
        List<ReturnsQuotaConfigGeneralRespDto> returnsQuotaConfigGeneralList = returnsQuotaConfigGeneralService.queryList(orgId);
        if (CollectionUtil.isEmpty(returnsQuotaConfigGeneralList)) {
            logger.info("无通用配置");
            return;
        }
        // With an explicit customer, only that customer is settled, and only under the first
        // config returned.
        if (ObjectUtil.isNotEmpty(customerId)) {
            //手动结转
            logger.info("手动结转：{}", customerId);
            taskExecute(returnsQuotaConfigGeneralList.get(0), Lists.newArrayList(customerId), nowDate);
            return;
        }

        returnsQuotaConfigGeneralList.forEach(config -> {
            logger.info("处理配置：{}", JSON.toJSONString(config));
            CustomerSearchReqDto searchReqDto = new CustomerSearchReqDto();
            searchReqDto.setMerchantId(config.getOrgId());
            searchReqDto.setInstanceId(1254039287584232622L);
            searchReqDto.setTenantId(1L);
            // The customer query is scoped to the config's orgId together with fixed instance and
            // tenant ids.
            List<CustomerRespDto> customerRespDtoList = RestResponseHelper.extractData(customerExtQueryApi.queryByList(JSON.toJSONString(searchReqDto)));
            if (CollectionUtil.isEmpty(customerRespDtoList)) {
                logger.info("无客户信息");
                return;
            }
            // These are all of the org's customers. Accounts are filtered from them in
            // taskExecute.
            List<Long> customerIds = customerRespDtoList.stream().map(BaseRespDto::getId).collect(Collectors.toList());
            taskExecute(config, customerIds, nowDate);
        });
    }

    private void taskExecute(ReturnsQuotaConfigGeneralRespDto configGeneral, List<Long> customerIds, Date nowDate) {

        // The carry-over day check runs only when no nowDate was supplied, so a caller-supplied
        // date settles right away on any day.
        if (ObjectUtil.isEmpty(nowDate)) {
            //当前时间
            nowDate = new Date();

            //判断当前时间是否为结转时间
            try {
                SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
                Calendar c = Calendar.getInstance();
                // Parsing "MM-dd" sets the year to 1970, so the day after the config date is
                // computed in that non-leap year. A yearDate of "12-31" gives a carryDate of
                // "01-01", so the job runs only on the first day of the year.
                c.setTime(sf.parse(configGeneral.getYearDate()));
                c.add(Calendar.DAY_OF_MONTH, 1);
                String carryDate = sf.format(c.getTime());
                String sysDate = sf.format(new Date());
                if (!carryDate.equals(sysDate)) {
                    logger.info("退货额度结算结束，未到结算日期，结转日期为：{}", configGeneral.getYearDate());
                    return;
                }
            } catch (Exception e) {
                // If the year date can't be parsed, the error is printed and nothing is settled.
                e.printStackTrace();
                return;
            }
        }

        //获取需要结转额度的账户信息
        List<ReturnsQuotaAccountEo> accountEoList = returnsQuotaAccountService.queryByCustomerIds(customerIds);
        if (CollectionUtil.isEmpty(accountEoList)) {
            logger.info("退货额度结算结束，没有退货额度账户信息");
            return;
        }

        //获取当前年度数据
        List<SqlFilter> sqlFilters = new ArrayList<>();
        // Status 1 marks the current year record. The loop below sets the closed record to 0.
        sqlFilters.add(SqlFilter.eq("status", 1));
        sqlFilters.add(SqlFilter.in("customer_id", customerIds));
        ReturnsQuotaEo returnsQuotaEo = new ReturnsQuotaEo();
        returnsQuotaEo.setSqlFilters(sqlFilters);
        List<ReturnsQuotaEo> returnsQuotaEoList = returnsQuotaDas.select(returnsQuotaEo);
        if (CollectionUtil.isEmpty(returnsQuotaEoList)) {
            logger.info("无年度记录");
            return;
        }
        // Records are keyed by account id, and if an account has several active records, only the
        // first one returned is kept.
        Map<Long, ReturnsQuotaEo> returnsQuotaEoMap = returnsQuotaEoList.stream().collect(Collectors.toMap(ReturnsQuotaEo::getReturnsQuotaAccountId, Function.identity(), (k1, k2) -> k1));

        // The next-year span is computed once from nowDate and shared by every inserted record.
        Map<String, Date> nextDate = getDate(nowDate);
        for (ReturnsQuotaAccountEo accountEo : accountEoList) {


            ReturnsQuotaEo returnsQuota = returnsQuotaEoMap.get(accountEo.getId());
            if (ObjectUtil.isEmpty(returnsQuota)) {
                logger.info("找不到对应的年度记录：{}", JSON.toJSONString(accountEo));
                continue;
            }
            // A matched record that has no id is skipped, so its account is not carried over.
            if (returnsQuota.getId() == null) {
                continue;
            }
            //判断年度结转是否已结转过，重复结转不更新
            if (checkYearEqually(returnsQuota.getStartDate(), nowDate)) {
                logger.info("开始时间与当前年度时间相同，不可重复结转：{}", JSON.toJSONString(returnsQuota));
                continue;
            }

            //当前年度结转信息
            returnsQuota.setYearEndQuota(accountEo.getAdvanceQuota().add(accountEo.getGeneralReturnsQuota()));
            returnsQuota.setYearEndAdvanceQuota(accountEo.getAdvanceQuota());
            returnsQuota.setYearEndUsableAdvanceQuota(accountEo.getAdvanceUnbackQuota());
            //设为无效
            returnsQuota.setStatus(0);
            returnsQuota.setCarryDownDate(nowDate);

            //下一年度信息
            ReturnsQuotaEo nextReturnsQuota = new ReturnsQuotaEo();
            // Zero with scale 2, used for every cumulative field that starts empty.
            BigDecimal defaultValue = new BigDecimal("0.00");
            nextReturnsQuota.setReturnsQuotaAccountId(accountEo.getId());
            nextReturnsQuota.setCustomerId(accountEo.getCustomerId());
            nextReturnsQuota.setStatus(1);
            // The opening quotas repeat the closing snapshot, so the new year starts with exactly
            // what the old year ended with.
            nextReturnsQuota.setYearInitialQuota(accountEo.getGeneralReturnsQuota().add(accountEo.getAdvanceQuota()));
            nextReturnsQuota.setYearInitialAdvanceQuota(accountEo.getAdvanceQuota());
            nextReturnsQuota.setYearInitialUsableAdvanceQuota(accountEo.getAdvanceUnbackQuota());
            nextReturnsQuota.setStartDate(nextDate.get("startDate"));
            nextReturnsQuota.setEndDate(nextDate.get("endDate"));
            nextReturnsQuota.setOrderAmount(defaultValue);
            nextReturnsQuota.setCumsumGeneralQuota(defaultValue);
            // All of the opening quota starts out usable, while the cumulative used, general and
            // advance amounts start at zero.
            nextReturnsQuota.setCumsumUsableQuota(nextReturnsQuota.getYearInitialQuota());
            nextReturnsQuota.setCumsumUsedQuota(defaultValue);
            nextReturnsQuota.setCumsumAdvanceQuota(defaultValue);

            // The old record is updated before the new one is inserted, and each account is
            // written separately inside the loop.
            returnsQuotaDas.update(returnsQuota);
            returnsQuotaDas.insert(nextReturnsQuota);
        }
    }

    /**
     * 获取参数日期之后下一年度的开始与结束时间
     */
    private Map<String, Date> getDate(Date nowDate) {
        // If formatting or parsing fails, the map is returned empty, so the new record gets null
        // start and end dates.
        Map<String, Date> map = new HashMap<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(nowDate);
            // The start is the day after nowDate at 00:00:00.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String startDateStr = format.format(calendar.getTime());

            calendar.setTime(nowDate);
            // The end is the same month and day one year after nowDate, at 23:59:59. With the
            // start being the next day, the span covers exactly one year.
            calendar.add(Calendar.YEAR, 1);
            String endDateStr = format.format(calendar.getTime());
            map.put("startDate", format2.parse(startDateStr + " 00:00:00"));
            map.put("endDate", format2.parse(endDateStr + " 23:59:59"));
        } catch (Exception e) {
            logger.error("退货额度结算结束，获取下一年度开始与结束时间失败：{}", nowDate);
        }
        return map;
    }

    /**
     * 判断是否有记录在同一年度
     */
    private boolean checkYearEqually(Date date, Date nowDate) {
        // Only the four-digit years are compared, so any two days in the same calendar year count
        // as equal.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        if (simpleDateFormat.format(date).equals(simpleDateFormat.format(nowDate))) {
            return true;
        }
        return false;
    }
}
