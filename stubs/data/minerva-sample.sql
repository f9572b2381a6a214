-- Stand-in for the engine server ("minerva"): sample data for its genericjdbc connections on the embedded
-- database. Load it through the connection's url, e.g.
--   jdbc:h2:mem:sample;INIT=RUNSCRIPT FROM 'stubs/data/minerva-sample.sql'
-- It can run again on a database that has it already (each new JDBC connection runs INIT), so nothing doubles.

CREATE TABLE IF NOT EXISTS CUSTOMERS (
    ID INT PRIMARY KEY,
    NAME VARCHAR(50) NOT NULL,
    EMAIL VARCHAR(100),
    VIP BOOLEAN NOT NULL,
    CONSTRAINT UQ_CUSTOMERS_EMAIL UNIQUE (EMAIL)
);

CREATE TABLE IF NOT EXISTS ORDERS (
    ID INT PRIMARY KEY,
    CUSTOMER_ID INT NOT NULL,
    AMOUNT DECIMAL(10, 2) NOT NULL,
    ORDERED_ON DATE NOT NULL,
    CONSTRAINT FK_ORDERS_CUSTOMER FOREIGN KEY (CUSTOMER_ID) REFERENCES CUSTOMERS (ID)
);

MERGE INTO CUSTOMERS KEY (ID) VALUES
    (1, 'Ann', 'ann@example.com', TRUE),
    (2, 'Bob', NULL, FALSE),
    (3, 'Cy', 'cy@example.com', FALSE),
    (4, 'Dee', 'dee@example.com', TRUE),
    (5, 'Eve', 'eve@example.com', FALSE);

MERGE INTO ORDERS KEY (ID) VALUES
    (10, 1, 12.50, DATE '2024-01-31'),
    (11, 1, 3.00, DATE '2024-02-02'),
    (12, 2, 7.25, DATE '2024-02-10'),
    (13, 4, 99.99, DATE '2024-03-01'),
    (14, 4, 0.50, DATE '2024-03-05'),
    (15, 5, 20.00, DATE '2024-03-09');

-- a stored procedure: the total amount of a customer's orders
CREATE ALIAS IF NOT EXISTS ORDER_TOTAL AS '
java.math.BigDecimal orderTotal(java.sql.Connection connection, int customerId) throws java.sql.SQLException {
    try (java.sql.PreparedStatement statement = connection.prepareStatement(
            "SELECT COALESCE(SUM(AMOUNT), 0) FROM ORDERS WHERE CUSTOMER_ID = ?")) {
        statement.setInt(1, customerId);
        try (java.sql.ResultSet rows = statement.executeQuery()) {
            rows.next();
            return rows.getBigDecimal(1);
        }
    }
}';
