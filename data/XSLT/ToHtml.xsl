<?xml version="1.0" encoding="UTF-8"?>
<!-- XML转HTML：一个表格，每个Sensor一行，Event在该行中 -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/">
		<html>
			<head><title>Devices</title></head>
			<body>
				<table border="1">
					<tr><th>name</th><th>ID</th><th>Type</th><th>Location</th><th>Link</th><th>UpdateTime</th><th>Event</th></tr>
					<xsl:for-each select="*/Sensor">
						<tr>
							<td><xsl:value-of select="name"/></td>
							<td><xsl:value-of select="ID"/></td>
							<td><xsl:value-of select="Type"/></td>
							<td><xsl:value-of select="Location"/></td>
							<td><xsl:value-of select="Link"/></td>
							<td><xsl:value-of select="UpdateTime"/></td>
							<td>
								<xsl:for-each select="Event">
									<xsl:if test="position() &gt; 1"><br/></xsl:if>
									<xsl:value-of select="."/>
								</xsl:for-each>
							</td>
						</tr>
					</xsl:for-each>
				</table>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
