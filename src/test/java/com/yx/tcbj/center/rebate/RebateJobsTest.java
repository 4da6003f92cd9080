/*
 * Drives the rebate service over HTTP through MockMvc against an in-memory H2 database in MySQL
 * mode. One test calls the gift freeze rollback and the other triggers the year settlement job
 * through the scheduler endpoint. Each seeds rows with JdbcTemplate, then checks the result with
 * CONCAT queries that fold several columns into one string.
 */
package com.yx.tcbj.center.rebate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:rebate;MODE=MySQL")
@AutoConfigureMockMvc
class RebateJobsTest {

    @Resource
    private MockMvc mockMvc;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Resource
    private DataSource dataSource;

    @Test
    void rollbackFreezeUndoesOnlyAnExistingFreezeAndAllOrNothing() throws Exception {
        jdbcTemplate.update("INSERT INTO gift_balance (id, customer_id, balance, freeze_balance) VALUES (1, 7, 100, 30)");
        jdbcTemplate.update("INSERT INTO gift_balance_freeze (id, customer_id, business_no, status, freeze_amount) VALUES (1, 7, 'B1', '01', 30)");
        jdbcTemplate.update("INSERT INTO gift_balance_statement (id, customer_id, business_no, trade_amount, trade_type, income_expenditure) VALUES (1, 7, 'B1', 30, '01', '01')");
        jdbcTemplate.update("INSERT INTO gift_balance_record (id, customer_id, order_no, gift_amount) VALUES (1, 7, 'B1', 30)");
        jdbcTemplate.update("INSERT INTO gift_balance_record_detail (id, customer_id, order_no, gift_amount) VALUES (1, 7, 'B1', 30)");
        // Joins the five tables with no condition, so it works only while each holds exactly one
        // row, giving for example 100.00/30.00/0000: balance, frozen balance, then the four dr
        // values.
        String state = "SELECT CONCAT(b.balance, '/', b.freeze_balance, '/', f.dr, s.dr, r.dr, d.dr) FROM gift_balance b, gift_balance_freeze f,"
                + " gift_balance_statement s, gift_balance_record r, gift_balance_record_detail d";

        // A business number with no freeze row must leave everything unchanged.
        call("/v2/giftBalance/rollbackFreeze", "{\"customerId\":7,\"businessNo\":\"B2\"}");
        assertEquals("100.00/30.00/0000", jdbcTemplate.queryForObject(state, String.class));

        // A second connection with autocommit off updates the freeze row and holds its lock until
        // rollback; the call is expected to fail, and the next check shows nothing partial stayed.
        try (Connection other = dataSource.getConnection()) {
            other.setAutoCommit(false);
            other.createStatement().executeUpdate("UPDATE gift_balance_freeze SET update_time = NOW() WHERE id = 1");
            assertThrows(Exception.class, () -> call("/v2/giftBalance/rollbackFreeze", "{\"customerId\":7,\"businessNo\":\"B1\"}"));
            other.rollback();
        }
        assertEquals("100.00/30.00/0000", jdbcTemplate.queryForObject(state, String.class));

        call("/v2/giftBalance/rollbackFreeze", "{\"customerId\":7,\"businessNo\":\"B1\"}");
        // The balance drops from 100 by the frozen 30 to 70, the frozen amount goes to 0, and all
        // four dr values become 1.
        assertEquals("70.00/0.00/1111", jdbcTemplate.queryForObject(state, String.class));
    }

    @Test
    void yearSettlementClosesTheRecordOncePerYearAndOnlyOnItsDay() throws Exception {
        // Today's MM-dd is stored as org 5's date, so the configured day matches whenever the test
        // runs.
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        jdbcTemplate.update("INSERT INTO returns_quota_config_general (id, org_id, year_date) VALUES (1, 5, ?)", today);
        // Values follow cs_customer's column order: id, merchant_id, tenant_id, instance_id.
        jdbcTemplate.update("INSERT INTO cs_customer VALUES (8, 5, 1, 1254039287584232622)");
        jdbcTemplate.update("INSERT INTO returns_quota_account (id, customer_id, advance_quota, general_returns_quota, advance_unback_quota) VALUES (2, 8, 10, 20, 5)");
        jdbcTemplate.update("INSERT INTO returns_quota (id, returns_quota_account_id, customer_id, status, start_date) VALUES (3, 2, 8, 1, '2026-01-02')");

        call("/scheduler/returnsQuotaYearSettlementEvent", "{\"nowDate\":\"2027-01-01\"}");
        // Closing the open row gives status 0, year-end quota 30 (advance 10 plus general 20),
        // year-end advance 10, usable advance 5, and the carry-down date 2027-01-01.
        assertEquals("0/30.00/10.00/5.00/2027-01-01 00:00:00", jdbcTemplate.queryForObject("SELECT CONCAT(status, '/', year_end_quota, '/',"
                + " year_end_advance_quota, '/', year_end_usable_advance_quota, '/', carry_down_date) FROM returns_quota WHERE id = 3", String.class));
        // The new open row runs from the next day until 2028-01-01 23:59:59 and starts with 30 as
        // both its initial and usable quota.
        assertEquals("2/8/30.00/30.00/2027-01-02 00:00:00/2028-01-01 23:59:59", jdbcTemplate.queryForObject("SELECT CONCAT(returns_quota_account_id, '/',"
                + " customer_id, '/', year_initial_quota, '/', cumsum_usable_quota, '/', start_date, '/', end_date) FROM returns_quota WHERE status = 1", String.class));

        // A second run within the new period and a run with an empty body must add no rows, so the
        // count stays at 2.
        call("/scheduler/returnsQuotaYearSettlementEvent", "{\"customerId\":8,\"nowDate\":\"2027-06-01\"}");
        call("/scheduler/returnsQuotaYearSettlementEvent", "{}");
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM returns_quota", Integer.class));
    }

    private void call(String url, String body) throws Exception {
        // Each call must answer HTTP 200; an exception thrown in the handler propagates out of
        // perform, which the assertThrows above relies on.
        mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }
}
