#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when missing, starts it, and creates the
# database guiamodernista and its user guia (password guia), as root.
set -e
if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS guiamodernista CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'guia'@'localhost' IDENTIFIED BY 'guia';
CREATE USER IF NOT EXISTS 'guia'@'127.0.0.1' IDENTIFIED BY 'guia';
GRANT ALL ON guiamodernista.* TO 'guia'@'localhost';
GRANT ALL ON guiamodernista.* TO 'guia'@'127.0.0.1';
SQL
