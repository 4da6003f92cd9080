CREATE TABLE IF NOT EXISTS gift_balance (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, balance DECIMAL(20, 2), freeze_balance DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS gift_balance_freeze (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, business_no VARCHAR(64), status VARCHAR(8), freeze_amount DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS gift_balance_statement (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, business_no VARCHAR(64), trade_amount DECIMAL(20, 2), trade_type VARCHAR(8), income_expenditure VARCHAR(8));
CREATE TABLE IF NOT EXISTS gift_balance_record (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, order_no VARCHAR(64), gift_amount DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS gift_balance_record_detail (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, order_no VARCHAR(64), gift_amount DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS returns_quota_account (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    customer_id BIGINT, advance_quota DECIMAL(20, 2), general_returns_quota DECIMAL(20, 2), advance_unback_quota DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS returns_quota (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    returns_quota_account_id BIGINT, customer_id BIGINT, status INT, start_date DATETIME, end_date DATETIME, carry_down_date DATETIME,
    year_end_quota DECIMAL(20, 2), year_end_advance_quota DECIMAL(20, 2), year_end_usable_advance_quota DECIMAL(20, 2),
    year_initial_quota DECIMAL(20, 2), year_initial_advance_quota DECIMAL(20, 2), year_initial_usable_advance_quota DECIMAL(20, 2),
    order_amount DECIMAL(20, 2), cumsum_general_quota DECIMAL(20, 2), cumsum_usable_quota DECIMAL(20, 2), cumsum_used_quota DECIMAL(20, 2),
    cumsum_advance_quota DECIMAL(20, 2));
CREATE TABLE IF NOT EXISTS returns_quota_config_general (id BIGINT PRIMARY KEY, dr INT NOT NULL DEFAULT 0, create_time DATETIME DEFAULT CURRENT_TIMESTAMP, update_time DATETIME,
    org_id BIGINT, year_date VARCHAR(5));
