CREATE TABLE prm_trx_id (
    app VARCHAR(100) NOT NULL,
    major_trx_id VARCHAR(100) NOT NULL,
    trx_date TIMESTAMP,
    PRIMARY KEY (app, major_trx_id)
);
