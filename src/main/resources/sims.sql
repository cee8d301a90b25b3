-- The test data schema that the database lookups read; it can be run again on a server that has it.
CREATE DATABASE IF NOT EXISTS sims;
USE sims;

CREATE TABLE IF NOT EXISTS auto_projects (
	projectid BIGINT PRIMARY KEY,
	projectname VARCHAR(255),
	projectdesc VARCHAR(1024),
	projectalias VARCHAR(255)
);

-- appid is the name that ApplicationData.getApplicationMap reads; it always equals app_id.
CREATE TABLE IF NOT EXISTS auto_applications (
	app_id BIGINT PRIMARY KEY,
	appid BIGINT AS (app_id) VIRTUAL,
	projectid BIGINT,
	env VARCHAR(64),
	apptype VARCHAR(64),
	appname VARCHAR(255),
	appurl VARCHAR(1024),
	appinfo VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS auto_credentials (
	credential_id BIGINT PRIMARY KEY,
	projectid BIGINT,
	env VARCHAR(64),
	credential_alias VARCHAR(255),
	username VARCHAR(255),
	password VARCHAR(255),
	username1 VARCHAR(255),
	password1 VARCHAR(255)
);
