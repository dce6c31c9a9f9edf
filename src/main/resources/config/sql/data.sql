-- Starting rows of the store database; run once after schema.sql.
INSERT INTO STORE VALUES ('04241', 'Store 04241');

-- Registers 129 and 130, open (status 1) on business day 2024-06-03 with tills 1291 and 1301
-- open; the performance test harness copies sales of 129 onto 130.
INSERT INTO REGISTER (STORE_ID, WORKSTATION_ID, STATUS, BUSINESS_DAY, LAST_SEQUENCE_NUMBER, CURRENT_TILL_ID)
    VALUES ('04241', '129', 1, DATE '2024-06-03', 0, '1291'),
           ('04241', '130', 1, DATE '2024-06-03', 0, '1301');
INSERT INTO TILL (STORE_ID, WORKSTATION_ID, TILL_ID, STATUS, BUSINESS_DAY)
    VALUES ('04241', '129', '1291', 1, DATE '2024-06-03'),
           ('04241', '130', '1301', 1, DATE '2024-06-03');

INSERT INTO ITEM (ITEM_ID, DESCRIPTION, PRICE, TAXABLE, WEIGHT) VALUES
    ('1001', 'Item 1001', 2.99, TRUE, 0.25),
    ('1002', 'Item 1002', 39.99, TRUE, 0.50),
    ('1003', 'Item 1003', 76.99, TRUE, 0.75),
    ('1010', 'Item 1010', 16.99, TRUE, 1.00),
    ('1020', 'Item 1020', 53.99, TRUE, 1.25),
    ('1040', 'Item 1040', 90.99, TRUE, 1.50),
    ('1050', 'Item 1050', 30.99, TRUE, 1.75),
    ('1067', 'Item 1067', 67.99, TRUE, 2.00),
    ('1068', 'Item 1068', 7.99, TRUE, 0.25),
    ('1070', 'Item 1070', 44.99, TRUE, 0.50),
    ('1091', 'Item 1091', 81.99, TRUE, 0.75),
    ('1100', 'Item 1100', 21.99, TRUE, 1.00),
    ('11111', 'Item 11111', 58.99, TRUE, 1.25),
    ('11112', 'Item 11112', 95.99, TRUE, 1.50),
    ('11113', 'Item 11113', 35.99, TRUE, 1.75),
    ('11114', 'Item 11114', 72.99, TRUE, 2.00),
    ('11115', 'Item 11115', 12.99, TRUE, 0.25),
    ('11116', 'Item 11116', 49.99, TRUE, 0.50),
    ('11117', 'Item 11117', 86.99, TRUE, 0.75),
    ('11118', 'Item 11118', 26.99, TRUE, 1.00),
    ('11119', 'Item 11119', 63.99, TRUE, 1.25),
    ('1125', 'Item 1125', 3.99, TRUE, 1.50),
    ('1234', 'Item 1234', 40.99, TRUE, 1.75),
    ('1409', 'Item 1409', 77.99, TRUE, 2.00),
    ('20020002', 'Item 20020002', 17.99, TRUE, 0.25),
    ('20040004', 'Item 20040004', 54.99, TRUE, 0.50),
    ('20060006', 'Item 20060006', 91.99, TRUE, 0.75),
    ('20080008', 'Item 20080008', 31.99, TRUE, 1.00),
    ('40020002', 'Item 40020002', 68.99, TRUE, 1.25),
    ('40040004', 'Item 40040004', 8.99, TRUE, 1.50),
    ('40060006', 'Item 40060006', 45.99, TRUE, 1.75),
    ('40080008', 'Item 40080008', 82.99, TRUE, 2.00),
    ('41', 'Item 41', 22.99, FALSE, 0.25),
    ('4284', 'Item 4284', 59.99, TRUE, 0.50),
    ('4285', 'Item 4285', 96.99, TRUE, 0.75),
    ('4286', 'Item 4286', 36.99, TRUE, 1.00),
    ('60040004', 'Item 60040004', 73.99, TRUE, 1.25),
    ('60060006', 'Item 60060006', 13.99, TRUE, 1.50),
    ('60080008', 'Item 60080008', 50.99, TRUE, 1.75),
    ('83001', 'Item 83001', 87.99, TRUE, 2.00),
    ('83002', 'Item 83002', 27.99, TRUE, 0.25),
    ('83003', 'Item 83003', 64.99, TRUE, 0.50),
    ('83004', 'Item 83004', 4.99, TRUE, 0.75),
    ('83005', 'Item 83005', 41.99, TRUE, 1.00),
    ('900', 'Item 900', 78.99, FALSE, 1.25);

-- Items with their own selling rules: one that is only sold from 21, one that can't be sent, one
-- that may be special ordered and one that is altered for the customer.
INSERT INTO ITEM (ITEM_ID, DESCRIPTION, PRICE, TAXABLE, WEIGHT, RESTRICTIVE_AGE, SEND_ELIGIBLE,
        SPECIAL_ORDER_ELIGIBLE, ALTERATION_ITEM) VALUES
    ('2001', 'Wine', 12.99, TRUE, 1.50, 21, TRUE, FALSE, FALSE),
    ('2002', 'Garden Soil', 9.99, TRUE, 20.00, 0, FALSE, FALSE, FALSE),
    ('2003', 'Sofa', 899.99, TRUE, 60.00, 0, TRUE, TRUE, FALSE),
    ('2004', 'Suit', 249.99, TRUE, 2.00, 0, TRUE, FALSE, TRUE);

INSERT INTO EMPLOYEE (EMPLOYEE_ID, NAME, FINGERPRINT) VALUES
    ('50001', 'First Cashier', X'0A11F2203C4D5E6F'),
    ('50002', 'Second Cashier', X'1B22E3314D5E6F70'),
    ('50003', 'Third Cashier', NULL);

INSERT INTO CODE (STORE_ID, LIST_ID, CODE, LOCALE, TEXT) VALUES
    ('04241', 'DiscountReasonCodes', 'DMG', 'en', 'Damaged'),
    ('04241', 'DiscountReasonCodes', 'PRM', 'en', 'Price Match'),
    ('04241', 'ReturnReasonCodes', 'DEF', 'en', 'Defective'),
    ('04241', 'ReturnReasonCodes', 'SIZ', 'en', 'Wrong Size');

INSERT INTO STORE_SAFE_COUNT (STORE_ID, BUSINESS_DAY, COUNT_TYPE, TENDER_TYPE, DESCRIPTION, AMOUNT, ITEM_COUNT) VALUES
    ('04241', DATE '2024-06-03', 'OPEN', 0, 'Cash', 500.00, 1),
    ('04241', DATE '2024-06-03', 'CLOSE', 0, 'Cash', 600.00, 1),
    ('04241', DATE '2024-06-03', 'CLOSE', 2, 'Check', 75.00, 2);

INSERT INTO SHIPPING_RATE (MIN_AMOUNT, MAX_AMOUNT, CHARGE) VALUES
    (0.00, 50.00, 5.00),
    (50.00, 100.00, 7.50),
    (100.00, NULL, 10.00);

INSERT INTO CURRENCY (COUNTRY_CODE, DESCRIPTION, CONVERSION_TO_BASE, IS_BASE) VALUES
    ('US', 'USD', 1.000000, TRUE),
    ('CA', 'CAD', 0.650580, FALSE),
    ('MX', 'MXN', 0.001063, FALSE),
    ('EU', 'EUR', 0.854700, FALSE);
