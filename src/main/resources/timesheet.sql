CREATE TABLE timesheet (
    email          VARCHAR(255),
    first_name     VARCHAR(255),
    last_name      VARCHAR(255),
    project_number VARCHAR(255),
    project_name   VARCHAR(255),
    client_name    VARCHAR(255),
    entry_date     VARCHAR(255),
    hours          NUMERIC(6,2),
    comments       VARCHAR(1000)
);
